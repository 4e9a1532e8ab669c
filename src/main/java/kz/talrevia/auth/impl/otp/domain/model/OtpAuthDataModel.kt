/*
 * The result of a successful OTP sign-in: both tokens, the session and the subscriber id.
 */
package kz.talrevia.auth.impl.otp.domain.model

data class OtpAuthDataModel(
    val accessToken: String,
    val refreshToken: String,
    val session: String,
    val subscriberId: String,
)
