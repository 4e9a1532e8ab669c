/*
 * Gson body pairing an msisdn with wiFiKey, written as JSON key wifiKey.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

data class BindingRouterApiModelRequest(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("wifiKey")
    val wiFiKey: String
)
