/*
 * Holds an OTP-required flag and a resend delay in milliseconds, defaulting to false and zero.
 */
package kz.zalvafen.mfs.common.domain.model.otp

data class MfsOtp(
    val sendAgainAvailableInMillis: Long = 0,
    val required: Boolean = false,
)
