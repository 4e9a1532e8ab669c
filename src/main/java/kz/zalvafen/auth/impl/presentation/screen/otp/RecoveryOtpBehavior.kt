/*
 * Plugs the account-recovery steps into the shared OTP screen flow. Both sending and verifying go
 * through the shared OtpRepository's recovery calls. Finishing and back presses are handed to the
 * navigator registered under the recovery qualifier. Dependencies are resolved lazily from Koin,
 * and the Parcelable round trip carries no state.
 */
package kz.zalvafen.auth.impl.presentation.screen.otp

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.domain.repository.OtpRepository
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class RecoveryOtpBehavior() : OtpBehavior, KoinComponent, Parcelable {

    private val otpRepository: OtpRepository by inject()
    override val navigator: OtpBehaviorNavigator by inject(named("RECOVERY_OTP_NAVIGATOR"))

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        return otpRepository.sendRecoveryOtp(msisdn)
    }

    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        // The return value of recoverByOtp is ignored, so success is signalled only by this call
        // returning.
        otpRepository.recoverByOtp(
            msisdn,
            otp,
            otpId,
        )

        // Built only from the arguments, so subscriberId is not set here, unlike the auth variant.
        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        navigator.navigateToNextScreen(result)
    }

    override fun onBackPressed() {
        navigator.navigateBack()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // One int marker is written; createFromParcel reads it back and discards it.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecoveryOtpBehavior> {

        override fun createFromParcel(source: Parcel): RecoveryOtpBehavior {
            source.readInt()
            // A fresh instance whose Koin dependencies are resolved again on first use.
            return RecoveryOtpBehavior()
        }

        override fun newArray(size: Int): Array<RecoveryOtpBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
