/*
 * Parcelable inputs for the OTP flow, passed as a navigation argument, together with the
 * OtpBehavior that drives the flow.
 */
package kz.talrevia.auth.api.otp.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthOtpLauncher(
    val phoneNumber: String,
    val deepLinkValue: String?,
    val appVersion: String?,
    val authHeader: String?,
    val otpBehavior: OtpBehavior
) : Parcelable
