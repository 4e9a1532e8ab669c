/*
 * Drives the OTP screen when adding a contact phone. sendOtp asks the repository for a code and
 * copies its message, otpId and blockInterval into a SendOtpResult. verifyOtp submits the code
 * through addContact and wraps the returned message. On success it logs analytics, then calls
 * navigateBack before navigateToNextScreen. All dependencies come lazily from Koin rather than
 * from the parcel, so a restored instance resolves them afresh.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.behavior

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.fmc.contact.phone.impl.domain.repository.ContactPhoneRepository
import kz.zalvafen.fmc.contact.phone.impl.presentation.analytics.ContactPhoneAnalytics
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class AddContactPhoneOtpBehavior :
    OtpBehavior,
    KoinComponent,
    Parcelable {

    /**
     * Lazy: resolved from Koin on first access, never written to the parcel.
     */
    private val repository: ContactPhoneRepository by inject()

    private val analytics: ContactPhoneAnalytics by inject()

    /**
     * Whatever OtpBehaviorNavigator binding Koin supplies receives the back and next calls.
     */
    override val navigator: OtpBehaviorNavigator by inject()

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        return repository.sendOtp(contactPhone = msisdn).run {
            SendOtpResult(
                message = message,
                otpId = otpId,
                blockInterval = blockInterval,
            )
        }
    }

    /**
     * Verification and adding the contact are one repository call; its exceptions are not caught
     * here.
     */
    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        return VerifyOtpResult(
            otpId,
            msisdn,
            message = repository.addContact(contactPhone = msisdn, otp = otp, otpId = otpId),
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        analytics.onAddContactStatus("success")
        navigator.navigateBack()
        navigator.navigateToNextScreen(result)
    }

    override fun onVerifyOtpError(throwable: Throwable) {
        // Non-HTTP failures are logged with code 0, so an HttpException 409 reports 409 but an
        // IOException reports 0.
        analytics.onAddContactStatus("error", (throwable as? HttpException)?.code() ?: 0)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A single placeholder int is written because the behavior carries no state of its own.
        parcel.writeInt(1)
    }

    @Suppress("UNUSED")
    companion object CREATOR : Parcelable.Creator<AddContactPhoneOtpBehavior> {
        override fun createFromParcel(source: Parcel): AddContactPhoneOtpBehavior {
            // Reading the int back keeps later reads from the same parcel aligned.
            source.readInt()
            return AddContactPhoneOtpBehavior()
        }

        override fun newArray(size: Int): Array<AddContactPhoneOtpBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
