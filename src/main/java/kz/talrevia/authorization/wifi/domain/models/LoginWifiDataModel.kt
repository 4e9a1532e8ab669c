/*
 * Credentials plus grant type passed to loginToWifi; no field may be null.
 */
package kz.talrevia.authorization.wifi.domain.models

data class LoginWifiDataModel(
    val username: String,
    val password: String,
    val grantType: String,
)
