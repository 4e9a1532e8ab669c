/*
 * Request data pairing a phone number with a Wi-Fi key.
 */
package kz.talrevia.authorization.wifi.domain.models

data class BindWifiRouterDataModel(
    val msisdn: String,
    val wifiKey: String
)
