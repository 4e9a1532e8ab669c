/*
 * Request body pairing the phone number with the router's Wi-Fi key.
 */
package kz.talrevia.authorization.wifi.data.models

data class BindWifiRouterApiModelRequest(
    val msisdn: String,
    val wifiKey: String,
)
