/*
 * Connects the eSIM change flow to the shared OTP screen. It sends and confirms codes through the
 * authorization repository, records analytics and passes a successful result to the eSIM
 * navigator. The otpId returned by sendOtp must come back into verifyOtp together with the entered
 * code. After that, onOtpFinished or onVerifyOtpError runs depending on the outcome. Only
 * navigationResultKey is stored in the parcel, and every dependency is injected lazily from Koin.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.otp

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kz.zalvafen.change.esim.api.domain.model.AuthorizationWithOtp
import kz.zalvafen.change.esim.api.domain.repository.EshopAuthorizationRepository
import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.change.esim.impl.presentation.analytics.EsimAnalytics
import kz.zalvafen.change.esim.impl.presentation.navigation.ChangeEsimOtpNavigator
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior

/**
 * This fixed block interval is returned with every send, because the repository response supplies
 * none.
 */
private const val DEFAULT_BLOCK_INTERVAL = 60L

@Parcelize
internal class ChangeEsimOtpBehavior(
    val navigationResultKey: String,
) : OtpBehavior, KoinComponent {

    @IgnoredOnParcel
    private val authOtpRepository: EshopAuthorizationRepository by inject()
    @IgnoredOnParcel
    private val changeEsimOtpNavigator: ChangeEsimOtpNavigator by inject()
    @IgnoredOnParcel
    private val resourceManager: ResourceManager by inject()
    @IgnoredOnParcel
    private val esimAnalytics: EsimAnalytics by inject()

    /**
     * Returns the same injected navigator instance that onOtpFinished uses.
     */
    override val navigator: OtpBehaviorNavigator get() = changeEsimOtpNavigator

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        // Only otpId is taken from the repository response. The message is built here from a
        // string resource and the number in phone format.
        val otpId = authOtpRepository.sendOtp(phoneNumber = msisdn).otpId
        return SendOtpResult(
            message = resourceManager.getString(R.string.authorization_page_phone_number_text, msisdn.toPhoneFormat()),
            otpId = otpId,
            blockInterval = DEFAULT_BLOCK_INTERVAL,
        )
    }

    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        // The return value of confirmOtp is not checked, so a failed confirmation reaches the
        // caller only if confirmOtp throws.
        authOtpRepository.confirmOtp(
            AuthorizationWithOtp(
                phoneNumber = msisdn,
                otp = otp,
                otpId = otpId,
            )
        )
        // Echoes back the input msisdn and otpId.
        return VerifyOtpResult(
            msisdn = msisdn,
            otpId = otpId,
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        esimAnalytics.onOtpConfirmedSuccessfully()
        changeEsimOtpNavigator.navigateToNextScreen(result)
    }

    /**
     * Only records analytics; there is no navigation or state change on failure.
     */
    override fun onVerifyOtpError(throwable: Throwable) {
        esimAnalytics.onOtpConfirmationFailed()
    }
}
