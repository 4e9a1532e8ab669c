/*
 * Connects one payment to the shared OTP flow. sendOtp builds the on-screen message with the
 * formatted number, asks the payment repository how many seconds the code stays valid, and returns
 * paymentId as the OTP id. verifyOtp confirms the payment with the entered code, logs analytics,
 * saves the account for the service and wraps the outcome in a result launcher. onOtpFinished
 * hands that result to the navigator. Only the four constructor values are parcelled, and Koin
 * resolves the collaborators on use.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentAccountRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.MfsDefaultPaymentAnalytics
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class PaymentOtpBehavior(
    private val paymentId: String,
    private val serviceCode: String,
    private val account: String,
    private val paymentMethodType: PaymentMethodType
) : OtpBehavior,
    KoinComponent {

    /**
     * Excluded from the Parcel, so only constructor values are written; each inject() delegate
     * resolves lazily from Koin on first access, also after the object is recreated from a Parcel.
     */
    @IgnoredOnParcel
    private val paymentOtpNavigator: PaymentOtpNavigator by inject()
    @IgnoredOnParcel
    private val paymentRepository: PaymentRepository by inject()
    @IgnoredOnParcel
    private val frequentAccountRepository: FrequentAccountRepository by inject()
    @IgnoredOnParcel
    private val resourceManager: ResourceManager by inject()
    @IgnoredOnParcel
    private val resultLauncherFactory: PaymentResultLauncherFactory by inject()
    @IgnoredOnParcel
    private val mfsDefaultPaymentAnalytics: MfsDefaultPaymentAnalytics by inject()

    override val navigator: OtpBehaviorNavigator
        get() = paymentOtpNavigator

    override suspend fun sendOtp(
        msisdn: String,
    ): SendOtpResult {
        val messageToUser = resourceManager.getString(R.string.mfs_sent_otp_to_number, msisdn.toPhoneFormat())
        // The repository value is widened to Long for SendOtpResult's countdown field.
        val otpAvailabilityInSeconds = paymentRepository.getOtpAvailabilityInSeconds(paymentId).toLong()
        return SendOtpResult(messageToUser, paymentId, otpAvailabilityInSeconds)
    }

    override suspend fun verifyOtp(
        msisdn: String,
        otp: String,
        otpId: String
    ): VerifyOtpResult {
        val paymentSuccess = paymentRepository.confirmPayment(
            paymentId = paymentId,
            otp = otp
        ).also {
            // Runs only after confirmPayment returns; if it throws, no success event, no saved
            // account and no launcher, and the exception leaves verifyOtp.
            mfsDefaultPaymentAnalytics.onPaymentConfirmed(
                isOk = true,
                serviceCode = serviceCode,
                byOtp = true,
                paymentMethodType = paymentMethodType
            )
        }
        // Saved whatever paymentSuccess holds, once confirmation has returned.
        frequentAccountRepository.saveAccount(serviceCode, account = account)
        val resultLauncher = resultLauncherFactory.create(
            paymentSuccess = paymentSuccess,
            operationId = paymentId,
            serviceCode = serviceCode
        )

        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            result = resultLauncher
        )
    }

    /**
     * Records a failed OTP confirmation; the throwable itself is not inspected.
     */
    override fun onVerifyOtpError(throwable: Throwable) {
        mfsDefaultPaymentAnalytics.onPaymentConfirmed(
            isOk = false,
            serviceCode = serviceCode,
            byOtp = true,
            paymentMethodType = paymentMethodType
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        navigator.navigateToNextScreen(result)
    }

}
