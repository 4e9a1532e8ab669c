/*
 * Runs the one-time-code flow for changing a contact phone number. It asks the repository to send
 * a code, then submits the edit with the entered code and its id. Koin injects dependencies
 * lazily, so parceling keeps no state and restore builds a fresh instance. On success it logs a
 * status, navigates back and then forward; on failure it logs the error status.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.behavior

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kz.zalvafen.fmc.contact.phone.impl.domain.repository.ContactPhoneRepository
import kz.zalvafen.fmc.contact.phone.impl.presentation.analytics.ContactPhoneAnalytics
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class EditContactPhoneOtpBehavior: OtpBehavior, KoinComponent, Parcelable {
    private val repository: ContactPhoneRepository by inject()
    private val analytics: ContactPhoneAnalytics by inject()
    override val navigator: OtpBehaviorNavigator by inject()

    /**
     * Copies the repository response's message, otpId and blockInterval into the OTP module's own
     * result type.
     */
    override suspend fun sendOtp(msisdn: String): SendOtpResult =
        repository
            .sendOtp(msisdn)
            .run { SendOtpResult(message, otpId, blockInterval) }

    override suspend fun verifyOtp(
        msisdn: String,
        otp: String,
        otpId: String,
    ): VerifyOtpResult {
        // If editContact throws, no result is built and the exception propagates to the caller.
        repository.editContact(msisdn, otp, otpId)
        return VerifyOtpResult(otpId, msisdn)
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        analytics.onEditContactStatus("success")
        // Back is issued before forwarding the result to the next screen.
        navigator.navigateBack()
        navigator.navigateToNextScreen(result)
    }

    override fun onVerifyOtpError(throwable: Throwable) {
        // Any throwable other than HttpException is reported with code 0.
        analytics.onEditContactStatus("error", (throwable as? HttpException)?.code() ?: 0)
    }

    override fun describeContents(): Int = 0

    // Stateless: only a marker is written, dependencies are injected again on restore.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditContactPhoneOtpBehavior> {
            override fun createFromParcel(parcel: Parcel): EditContactPhoneOtpBehavior {
                // Reads back the marker so the parcel position matches what writeToParcel wrote.
                parcel.readInt()
                return EditContactPhoneOtpBehavior()
            }

            override fun newArray(size: Int): Array<EditContactPhoneOtpBehavior?> = arrayOfNulls(size)
        }
    }
}
