/*
 * Holds an msisdn and a uin, which Gson serializes under the same-named JSON keys.
 */
package kz.talrevia.settings.impl.data.model.imei.requests

import com.google.gson.annotations.SerializedName

data class ImeiRegisterDeviceRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("uin")
    val uin: String
)
