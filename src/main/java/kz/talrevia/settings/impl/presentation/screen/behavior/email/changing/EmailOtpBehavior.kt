/*
 * Connects the email-change flow to the shared OTP screen. Sending a code asks the repository to
 * change the email for the given msisdn, and verifying passes the entered code and its otpId to
 * the repository. When the flow finishes, any verification message is posted as a navigation
 * result under the stored fragment key, and success is logged. The navigator then moves on,
 * carrying destinationId in the result. Dependencies are injected lazily through Koin, so only the
 * constructor's key and destination are parcelled.
 */
package kz.talrevia.settings.impl.presentation.screen.behavior.email.changing

import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize
import kz.talrevia.settings.api.presentation.navigation.email.changing.EmailChangingSuccessfulResult
import kz.talrevia.settings.impl.domain.repository.email.EmailRepository
import kz.talrevia.settings.impl.presentation.analytics.email.EmailAnalytics
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

@Parcelize
class EmailOtpBehavior(
    private val navigationFragmentKey: String,
    @IdRes private val destinationId: Int
) : OtpBehavior, KoinComponent {

    private val repository: EmailRepository by inject()
    val emailAnalytics: EmailAnalytics by inject()
    val navigationResultManager: NavigationResultManager by inject()

    override val navigator: OtpBehaviorNavigator by inject(named("EMAIL_OTP_NAVIGATOR"))

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        val result = repository.changeEmail(msisdn)
        return SendOtpResult(
            message = result.message,
            blockInterval = result.blockInterval,
            otpId = result.otpId,
        )
    }

    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        // Only otp and otpId reach the repository; msisdn is only echoed back into the result.
        val message = repository.verifyPin(otp, otpId)
        return VerifyOtpResult(
            otpId,
            msisdn,
            message = message
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        // A null message skips the result post, but analytics and navigation still run.
        result.message?.let { message ->
            navigationResultManager.sendResult(
                EmailChangingSuccessfulResult(message),
                navigationFragmentKey
            )
        }
        emailAnalytics.onSuccessfulChangingEmail()
        // copy sets the result field to destinationId before the navigator receives it.
        navigator.navigateToNextScreen(result.copy(result = destinationId))
    }

    override fun onVerifyOtpError(throwable: Throwable) {
        // The failure is logged before the default OtpBehavior error handling runs.
        emailAnalytics.onFailedChangingEmail(throwable)
        super.onVerifyOtpError(throwable)
    }
}
