/*
 * Parcelable arguments for the OTP screen, bundling the behavior with code length, countdown and
 * display flags.
 */
package kz.zalvafen.otp.api.presentation.screen.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults used when callers omit them: code length 4, countdown 60 seconds.
 */
private const val DEFAULT_OTP_LENGTH = 4
private const val DEFAULT_COUNTDOWN_IN_SECONDS = 60L

@Parcelize
data class OtpLauncher(
    val otpId: String? = null,
    val msisdn: String = "",
    val otpBehavior: OtpBehavior,
    val message: String? = null,
    val otpLength: Int = DEFAULT_OTP_LENGTH,
    val countdownInSeconds: Long = DEFAULT_COUNTDOWN_IN_SECONDS,
    val sendOtpOnStart: Boolean = true,
    val isEnterByPasswordVisible: Boolean = false,
) : Parcelable
