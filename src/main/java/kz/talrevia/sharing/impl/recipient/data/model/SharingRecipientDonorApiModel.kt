/*
 * A Gson-mapped donor entry that holds a nullable msisdn and a nullable title.
 */
package kz.talrevia.sharing.impl.recipient.data.model

import com.google.gson.annotations.SerializedName

data class SharingRecipientDonorApiModel(
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("title") val title: String?
)
