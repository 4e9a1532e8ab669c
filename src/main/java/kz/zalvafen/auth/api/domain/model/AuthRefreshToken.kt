/*
 * Holds token fields as strings; only jti may be null, and expiresIn stays as text.
 */
package kz.zalvafen.auth.api.domain.model

data class AuthRefreshToken(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: String,
    val scope: String,
    val session: String,
    val operator: String,
    val status: String,
    val jti: String?,
    val subscriberId: String,
)
