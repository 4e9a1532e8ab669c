/*
 * Parcelable outcomes an OTP flow reports: an additional action, or verification carrying a
 * message.
 */
package kz.zalvafen.otp.api.presentation.screen.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface OtpResult : Parcelable {

    @Parcelize
    data object AdditionalAction : OtpResult

    @Parcelize
    class OtpVerified(val message: String) : OtpResult
}
