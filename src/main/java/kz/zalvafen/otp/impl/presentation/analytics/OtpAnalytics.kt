/*
 * Contract for reporting whether an OTP retry succeeded or failed.
 */
package kz.zalvafen.otp.impl.presentation.analytics

interface OtpAnalytics {

    fun sendOtpRetry(isSuccess: Boolean)
}
