/*
 * Parcelable strategy for an OTP screen that sends and verifies codes, while its default hooks
 * route a finished result forward or go back through its navigator.
 */
package kz.zalvafen.otp.api.presentation.screen.otp

import android.os.Parcelable
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator

interface OtpBehavior : Parcelable {

    val navigator: OtpBehaviorNavigator

    suspend fun sendOtp(msisdn: String): SendOtpResult

    suspend fun verifyOtp(
        msisdn: String,
        otp: String,
        otpId: String
    ): VerifyOtpResult

    /**
     * Error hooks do nothing unless an implementation overrides them.
     */
    fun onResendOtpError(throwable: Throwable) {}
    fun onVerifyOtpError(throwable: Throwable) {}

    fun onOtpFinished(
        result: VerifyOtpResult
    ) {
        navigator.navigateToNextScreen(result)
    }

    fun onBackPressed() {
        navigator.navigateBack()
    }
}
