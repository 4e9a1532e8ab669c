/*
 * Gson maps the JSON keys bindId, name and msisdn onto this record; only name may be null.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class ManagedNumbersAccountApiModel(
    @SerializedName("bindId") val bindId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("msisdn") val msisdn: String
)
