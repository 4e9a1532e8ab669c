/*
 * Implements the password-recovery variant of the OTP flow. It requests a recovery code, verifies
 * it, and then opens password creation for the same phone number and otp id. It hides the
 * enter-by-password button. Like the login variant, it holds no state: parcelling writes one int,
 * and the recreated instance gets its repository lazily through Koin.
 */
package kz.talrevia.auth.impl.otp.presentation.behavior

import android.os.Parcel
import android.os.Parcelable
import kz.talrevia.auth.api.common.navigation.AuthExternalCoordinator
import kz.talrevia.auth.api.otp.domain.model.OtpDataModel
import kz.talrevia.auth.api.otp.presentation.OtpBehavior
import kz.talrevia.auth.impl.otp.domain.OtpRepository
import kz.zalvafen.core.domain.util.ext.empty
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecoveryOtpBehavior() : OtpBehavior, KoinComponent {

    override fun isEnterByPassButtonVisible(): Boolean = false

    private val otpRepository: OtpRepository by inject()

    override suspend fun sendOtp(phoneNumber: String): OtpDataModel {
        return otpRepository.sendRecoveryOtp(phoneNumber)
    }

    override suspend fun verifyOtp(
        phoneNumber: String,
        otp: String,
        otpId: String,
        authHeader: String?
    ): String {
        // Recovery verification gives no subscriber id, so this method returns String.empty, and
        // authHeader is not used here.
        otpRepository.recoverByOtp(phoneNumber, otp, otpId)
        return String.empty
    }

    override fun nextStepAfterOtp(
        phoneNumber: String,
        otpId: String,
        authExternalCoordinator: AuthExternalCoordinator
    ) {
        // Unlike the login variant, the next step receives both the phone number and the otp id.
        authExternalCoordinator.navigateToCreatePassword(phoneNumber, otpId)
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
        val CREATOR: Parcelable.Creator<RecoveryOtpBehavior> = object : Parcelable.Creator<RecoveryOtpBehavior> {
            override fun createFromParcel(source: Parcel): RecoveryOtpBehavior {
                source.readInt()
                return RecoveryOtpBehavior()
            }

            override fun newArray(size: Int): Array<RecoveryOtpBehavior?> = arrayOfNulls(size)
        }
    }
}
