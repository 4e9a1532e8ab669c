/*
 * Bundles msisdn, imei and uin into one object whose properties Gson writes under identically
 * named JSON keys.
 */
package kz.talrevia.settings.impl.data.model.imei.requests

import com.google.gson.annotations.SerializedName

data class ImeiRemoveDeviceRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("uin")
    val uin: String
)
