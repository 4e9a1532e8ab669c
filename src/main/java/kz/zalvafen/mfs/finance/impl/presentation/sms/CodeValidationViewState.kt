/*
 * View states of code validation: the OTP was sent, with a resend delay in milliseconds, or the
 * success or result page should open with its launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.sms

import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

sealed class CodeValidationViewState {
    class OtpInitiated(val sendAgainAvailableInMillis: Long) : CodeValidationViewState()
    class OpenSuccessPage(val successLauncher: SuccessLauncher) : CodeValidationViewState()
    class OpenResultPage(val resultLauncher: ResultLauncher) : CodeValidationViewState()
}
