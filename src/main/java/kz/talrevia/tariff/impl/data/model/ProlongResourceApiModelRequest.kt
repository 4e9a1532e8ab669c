/*
 * Gson serializes this request under the fixed JSON keys below; callers omitting sendSms send
 * true.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class ProlongResourceApiModelRequest(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("prolongCode") val prolongCode: String,
    @SerializedName("sendSms") val sendSms: Boolean = true
)
