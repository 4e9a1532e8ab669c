/*
 * The server's title and message about a bound Wi-Fi router, read by Gson.
 */
package kz.talrevia.authorization.wifi.data.models

import com.google.gson.annotations.SerializedName

data class BoundWifiRouterApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
)
