/*
 * Adapts the shared OTP flow to a session identified by sessionId: codes are sent and confirmed
 * through the eshop OTP repository, and success or failure is reported to analytics. Only
 * sessionId and navigationResultKey are written to the parcel. The repository, navigator, resource
 * manager and analytics are resolved through Koin's inject delegate, so they are fetched on first
 * use, including after the object is restored from a parcel.
 */
package kz.zalvafen.mnp.impl.presentation.screen.otp

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.libraries.common.domain.model.EshopVerificationWithOtp
import kz.zalvafen.libraries.common.domain.repository.EshopOtpRepository
import kz.zalvafen.mnp.impl.R
import kz.zalvafen.mnp.impl.presentation.analytics.MnpAnalytics
import kz.zalvafen.mnp.impl.presentation.navigation.MnpOtpNavigator
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class MnpOtpBehavior(
    private val sessionId: String,
    val navigationResultKey: String
) : OtpBehavior, KoinComponent {

    @IgnoredOnParcel
    private val eshopOtpRepository: EshopOtpRepository by inject()

    @IgnoredOnParcel
    private val mnpOtpNavigator: MnpOtpNavigator by inject()

    @IgnoredOnParcel
    private val resourceManager: ResourceManager by inject()

    @IgnoredOnParcel
    private val mnpAnalytics: MnpAnalytics by inject()

    /**
     * Returns the same injected navigator that onOtpFinished uses to close the screen.
     */
    override val navigator: OtpBehaviorNavigator
        get() = mnpOtpNavigator

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        val otp = eshopOtpRepository.sendOtp(msisdn, sessionId)
        // The message embeds the number in phone format, and the repository's blockInterval is
        // widened to Long.
        return SendOtpResult(
            message = resourceManager.getString(
                R.string.mnp_otp_send_to_number,
                msisdn.toPhoneFormat()
            ),
            otpId = otp.otpId,
            blockInterval = otp.blockInterval.toLong()
        )
    }

    /**
     * If confirmOtp throws, the exception propagates and no result is built; on success the result
     * just echoes the given otpId and msisdn.
     */
    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        eshopOtpRepository.confirmOtp(
            eshopVerificationWithOtp = EshopVerificationWithOtp(
                otp = otp,
                otpId = otpId,
                phoneNumber = msisdn
            ),
            sessionId = sessionId
        )
        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn
        )
    }

    /**
     * Records a successful code entry first, then closes with navigationResultKey.
     */
    override fun onOtpFinished(result: VerifyOtpResult) {
        mnpAnalytics.onMnpOtpCodeInput(true)
        mnpOtpNavigator.closeWithResult(navigationResultKey)
    }

    /**
     * Records a failed code entry; no navigation happens here.
     */
    override fun onVerifyOtpError(throwable: Throwable) {
        mnpAnalytics.onMnpOtpCodeInput(false)
    }
}
