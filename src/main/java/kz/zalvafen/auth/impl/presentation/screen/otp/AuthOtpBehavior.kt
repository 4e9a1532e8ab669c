/*
 * Plugs the login-specific steps into the shared OTP screen flow. Sending a code uses the shared
 * OtpRepository, and verifying uses AuthOtpRepository, whose returned token supplies the
 * subscriberId in the result. Finishing and back presses are handed to the navigator registered
 * under the auth qualifier. Every dependency is resolved lazily from Koin on first access, so Koin
 * must be started before any method runs.
 */
package kz.zalvafen.auth.impl.presentation.screen.otp

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.auth.impl.domain.repository.AuthOtpRepository
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.domain.repository.OtpRepository
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class AuthOtpBehavior() : OtpBehavior, KoinComponent, Parcelable {

    private val otpRepository: OtpRepository by inject()
    private val authOtpRepository: AuthOtpRepository by inject()
    /**
     * The qualifier string must match the name under which the auth navigator is registered in
     * Koin, or resolution fails on first access.
     */
    override val navigator: OtpBehaviorNavigator by inject(named("AUTH_OTP_NAVIGATOR"))

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        return otpRepository.sendAuthOtp(msisdn)
    }

    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        val token = authOtpRepository.authByOtp(
            msisdn,
            otp,
            otpId,
        )

        // Only subscriberId is taken from the token; otpId and msisdn are echoed from the
        // arguments.
        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            subscriberId = token.subscriberId,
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
        // Writes one int marker, because the object holds no state of its own; createFromParcel
        // reads it back and discards it.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AuthOtpBehavior> {

        override fun createFromParcel(source: Parcel): AuthOtpBehavior {
            // Consumes the marker so the parcel's read position matches what writeToParcel wrote.
            source.readInt()
            // A fresh instance, whose dependencies are looked up again in Koin when first used.
            return AuthOtpBehavior()
        }

        override fun newArray(size: Int): Array<AuthOtpBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
