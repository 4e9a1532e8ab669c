/*
 * Runs the one-time-code step of a multistep payment: sending reports the prompt text, the payment
 * id as the code id and a wait time, and verifying confirms the payment with the entered code. The
 * verify result then goes to the injected navigator. Only the payment id and service code are
 * parcelled; dependencies are resolved through Koin.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentOtpNavigator
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentResultLauncherFactory
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class MultistepPaymentOtpBehavior(
    private val paymentId: String,
    private val serviceCode: String
) : OtpBehavior, KoinComponent {

    /**
     * Kept out of the parcel; the lazy Koin delegate resolves it again on first use after restore.
     */
    @IgnoredOnParcel
    private val repository: PaymentRepository by inject()

    @IgnoredOnParcel
    private val resultLauncherFactory: PaymentResultLauncherFactory by inject()

    @IgnoredOnParcel
    private val resourceManager: ResourceManager by inject()

    override val navigator: PaymentOtpNavigator by inject()

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        return with(repository) {
            // The payment id doubles as the OTP id, and the repository's availability value is
            // widened to Long seconds.
            SendOtpResult(resourceManager.getString(R.string.mfs_sent_otp_to_number, msisdn.toPhoneFormat()), paymentId, getOtpAvailabilityInSeconds(paymentId).toLong())
        }
    }

    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        // Confirms the payment with the entered code.
        val paymentSuccess = repository.confirmPayment(paymentId, otp)
        // The confirmation outcome is passed to the launcher factory with the payment id and
        // service code.
        return VerifyOtpResult(otpId, msisdn, result = resultLauncherFactory.create(paymentSuccess, paymentId, serviceCode))
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        // Navigation is handed to the injected navigator with the whole verify result.
        navigator.navigateToNextScreen(result)
    }
}
