/*
 * Runs the OTP step for a rent order: codes are sent and confirmed through the router OTP
 * repository, keyed by orderId, the phone number and the IIN. Collaborators come from Koin and are
 * not constructor values, so only iin, orderId and navigationResultKey are parcelled. The success
 * path is sendOtp, then verifyOtp, then onOtpFinished, which logs analytics and closes the flow
 * through RentOtpNavigator.
 */
package kz.zalvafen.eshop.presentation.verification.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.repository.RouterOtpRepository
import kz.zalvafen.eshop.presentation.analytics.verification.VerificationAnalytics
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class RentOtpBehavior(
    private val iin: String,
    private val orderId: Long,
    private val navigationResultKey: String,
) : OtpBehavior, KoinComponent, Parcelable {

    /**
     * Injected lazily by delegate, so an instance restored from a parcel can still reach these
     * services.
     */
    private val routerOtpRepository by inject<RouterOtpRepository>()
    private val rentOtpNavigator by inject<RentOtpNavigator>()
    private val resourceManager by inject<ResourceManager>()
    private val verificationAnalytics by inject<VerificationAnalytics>()

    override val navigator: OtpBehaviorNavigator
        get() = rentOtpNavigator

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        val otp = routerOtpRepository.sendRouterOtp(orderId, msisdn, iin)

        // otpId is always empty here, because confirmation is keyed by orderId and msisdn, not by
        // an OTP id.
        return SendOtpResult(
            message = resourceManager.getString(
                R.string.authorization_page_resend_button_with_timer_text,
                msisdn.toPhoneFormat()
            ),
            otpId = String.empty,
            blockInterval = otp.blockInterval.toLong(),
        )
    }

    override suspend fun verifyOtp(
        msisdn: String,
        otp: String,
        otpId: String,
    ): VerifyOtpResult {
        // The return value is ignored, and any exception thrown here leaves verifyOtp before a
        // result is built.
        routerOtpRepository.confirmRouterOtp(orderId, msisdn, otp)

        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        verificationAnalytics.rentOtpCodeEntered(isSuccess = true)
        // Success is logged first, then the result is posted under navigationResultKey and the
        // screen closes.
        rentOtpNavigator.closeWithResult(navigationResultKey)
    }

    override fun onVerifyOtpError(throwable: Throwable) {
        verificationAnalytics.rentOtpCodeEntered(isSuccess = false)
    }
}
