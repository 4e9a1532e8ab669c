/*
 * Holds the login result as non-null Strings: token fields, session, operator, status and
 * subscriber id, with expiresIn also a String.
 */
package kz.talrevia.authorization.wifi.domain.models

data class LoggedInWifiDataModel(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: String,
    val scope: String,
    val session: String,
    val operator: String,
    val status: String,
    val jti: String,
    val subscriberId: String,
)
