/*
 * Implements the login variant of the OTP flow. It asks the repository for a login code, then
 * verifies the code to get a subscriber id, then sends the user to PIN code setup. The class is
 * Parcelable but holds no state of its own. The repository is resolved lazily through Koin, so it
 * is available after normal construction and after unparcelling. Only a single int goes into the
 * parcel.
 */
package kz.talrevia.auth.impl.otp.presentation.behavior

import android.os.Parcel
import android.os.Parcelable
import kz.talrevia.auth.api.common.navigation.AuthExternalCoordinator
import kz.talrevia.auth.api.otp.domain.model.OtpDataModel
import kz.talrevia.auth.api.otp.presentation.OtpBehavior
import kz.talrevia.auth.impl.otp.domain.OtpRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthOtpBehavior() : OtpBehavior, KoinComponent {

    override fun isEnterByPassButtonVisible(): Boolean = true

    private val otpRepository: OtpRepository by inject()

    override suspend fun sendOtp(phoneNumber: String): OtpDataModel {
        return otpRepository.sendAuthOtp(phoneNumber)
    }

    override suspend fun verifyOtp(
        phoneNumber: String,
        otp: String,
        otpId: String,
        authHeader: String?
    ): String {
        // A missing auth header is sent as an empty string, and the caller gets back only the
        // subscriber id from the response.
        return otpRepository.authByOtp(phoneNumber, otp, otpId, authHeader ?: "").subscriberId
    }

    override fun nextStepAfterOtp(
        phoneNumber: String,
        otpId: String,
        authExternalCoordinator: AuthExternalCoordinator
    ) {
        authExternalCoordinator.navigateToPinCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthOtpBehavior> = object : Parcelable.Creator<AuthOtpBehavior> {
            override fun createFromParcel(source: Parcel): AuthOtpBehavior {
                // Reads back the int written by writeToParcel so the parcel stays in step, but the
                // value itself is ignored.
                source.readInt()
                return AuthOtpBehavior()
            }

            override fun newArray(size: Int): Array<AuthOtpBehavior?> = arrayOfNulls(size)
        }
    }
}
