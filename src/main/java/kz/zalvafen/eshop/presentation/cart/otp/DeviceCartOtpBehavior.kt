/*
 * Connects the device-cart flow to the shared OTP screen. sendOtp requests a code and builds the
 * resend prompt, verifyOtp confirms the entered code, and onOtpFinished closes the screen and
 * hands back the phone number under navigationResultKey. Only navigationResultKey is parcelled;
 * the repositories, navigator and resource manager come from Koin lazily, including after the
 * object is restored. Both repository calls send the stored session id, or an empty string when
 * there is none.
 */
package kz.zalvafen.eshop.presentation.cart.otp

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.eshop.R
import kz.zalvafen.libraries.common.domain.model.EshopVerificationWithOtp
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.libraries.common.domain.repository.EshopOtpRepository
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class DeviceCartOtpBehavior(
    private val navigationResultKey: String,
) : OtpBehavior, KoinComponent {

    /**
     * These fields are injected, so they are kept out of the parcel and resolved again by Koin on
     * first access.
     */
    @IgnoredOnParcel
    private val otpRepository: EshopOtpRepository by inject()
    @IgnoredOnParcel
    private val eshopLocalStorageRepository: EshopLocalStorageRepository by inject()
    @IgnoredOnParcel
    private val deviceCartOtpNavigator: DeviceCartOtpNavigator by inject()
    @IgnoredOnParcel
    private val resourceManager: ResourceManager by inject()

    /**
     * This hands the OTP screen the same injected navigator that onOtpFinished uses, so back and
     * close both go through one Router.
     */
    override val navigator: OtpBehaviorNavigator
        get() = deviceCartOtpNavigator

    /**
     * The repository reply becomes a SendOtpResult holding the prompt with the formatted phone
     * number, the otpId, and blockInterval widened to Long.
     */
    override suspend fun sendOtp(msisdn: String): SendOtpResult =
        otpRepository.sendOtp(msisdn, eshopLocalStorageRepository.getSessionId().orEmpty()).run {
            SendOtpResult(
                resourceManager.getString(
                    R.string.authorization_page_resend_button_with_timer_text,
                    msisdn.toPhoneFormat()
                ),
                otpId,
                blockInterval.toLong()
            )
        }

    override suspend fun verifyOtp(
        msisdn: String, otp: String, otpId: String
    ): VerifyOtpResult {
        // The return value of confirmOtp is not used. If it throws, the exception propagates and
        // no VerifyOtpResult is built.
        otpRepository.confirmOtp(
            EshopVerificationWithOtp(otp, otpId, msisdn),
            eshopLocalStorageRepository.getSessionId().orEmpty()
        )
        // The result simply echoes the caller's otpId and msisdn.
        return VerifyOtpResult(otpId, msisdn)
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        deviceCartOtpNavigator.closeWithResult(navigationResultKey, result.msisdn)
    }
}
