/*
 * Drives the one-time-password step of a car credit application through the shared OTP screen
 * contract. sendOtp asks the repository to send a code for the stored lead, dealer and full name,
 * and verifyOtp confirms the entered code against that same lead. onOtpFinished turns a car result
 * page from the confirmation into a result screen and navigates to it.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.otp

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.common.R
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarResultPage
import kz.zalvafen.mfs.credit.car.impl.domain.repository.CreditCarRepository
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.result.CarResultScreenBehavior
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.mapper.ScreenDvoMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class CarOtpBehavior(
    private val leadId: String,
    private val dealerId: String,
    private val fullName: String
) : OtpBehavior, KoinComponent, Parcelable {

    /**
     * Ignored on parcel, so only the three constructor values are written; the lazy Koin delegate
     * resolves the repository again after the object is restored.
     */
    @IgnoredOnParcel
    private val repository: CreditCarRepository by inject()
    @IgnoredOnParcel
    private val screenDvoMapper: ScreenDvoMapper by inject()
    @IgnoredOnParcel
    private val resourceManager: ResourceManager by inject()
    @IgnoredOnParcel
    override val navigator: CarOtpNavigator by inject()

    /**
     * The phone number only fills the message; the code is requested by lead, dealer and name,
     * otpId stays empty, and the repository's returned number becomes blockInterval.
     */
    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        return SendOtpResult(
            message = resourceManager.getString(R.string.mfs_sent_otp_to_number, msisdn.toPhoneFormat()),
            otpId = String.empty,
            blockInterval = repository.sendOtp(leadId, dealerId, fullName).toLong()
        )
    }

    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            result = repository.confirmOtp(leadId, otp)
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        // Any result other than a CarResultPage ends the flow here without navigation.
        val carResult = result.result as? CarResultPage ?: return
        navigator.navigateToResultScreen(
            ResultLauncher(
                pageCode = carResult.pageCode,
                CarResultScreenBehavior(screenDvoMapper.map(carResult.screen))
            )
        )
    }
}
