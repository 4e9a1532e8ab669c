/*
 * Data class bundling access and refresh tokens with session and subscriber id strings.
 */
package kz.zalvafen.otp.impl.domain.model

internal data class AuthOtpResult(
    val accessToken: String,
    val refreshToken: String,
    val session: String,
    val subscriberId: String
)
