/*
 * Parcelable strategy for the variable steps of the OTP flow. sendOtp returns an OtpDataModel
 * carrying an otpId, and verifyOtp and nextStepAfterOtp each take an otpId. nextStepAfterOtp
 * routes through AuthExternalCoordinator.
 */
package kz.talrevia.auth.api.otp.presentation

import android.os.Parcelable

import kz.talrevia.auth.api.common.navigation.AuthExternalCoordinator
import kz.talrevia.auth.api.otp.domain.model.OtpDataModel

interface OtpBehavior : Parcelable {

    suspend fun sendOtp(phoneNumber: String): OtpDataModel

    /**
     * authHeader defaults to null, so callers without a header can leave it out.
     */
    suspend fun verifyOtp(
        phoneNumber: String,
        otp: String,
        otpId: String,
        authHeader: String? = null
    ): String

    fun nextStepAfterOtp(
        phoneNumber: String,
        otpId: String,
        authExternalCoordinator: AuthExternalCoordinator
    )

    fun isEnterByPassButtonVisible(): Boolean
}
