/*
 * Gson model of one linked number; bindId and msisdn are declared non-null, while name may be null
 * and is defaulted by LinkedNumbersAccountApiModelMapper.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class LinkedNumbersAccountApiModel(
    @SerializedName("bindId")
    val bindId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("msisdn")
    val msisdn: String
)
