/*
 * Holds six strings that Gson writes as one JSON object under their @SerializedName keys.
 */
package kz.talrevia.settings.impl.data.model.imei.requests

import com.google.gson.annotations.SerializedName

/**
 * Pairs old and new values: uinOld with uinNew, msisdn with msisdnNew.
 */
data class ImeiReRegisterDeviceRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("uinOld")
    val uinOld: String,
    @SerializedName("msisdnNew")
    val msisdnNew: String,
    @SerializedName("uinNew")
    val uinNew: String,
    @SerializedName("name")
    val name: String
)
