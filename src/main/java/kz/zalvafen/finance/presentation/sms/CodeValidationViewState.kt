/*
 * Closed set of states a code-validation screen receives: operation confirmed with a result
 * launcher, or a one-time code initiated.
 */
package kz.zalvafen.finance.presentation.sms

import kz.zalvafen.finance.presentation.result.ResultLauncher

sealed class CodeValidationViewState {

    data class OperationConfirmed(val resultLauncher: ResultLauncher) : CodeValidationViewState()

    data class OtpInitiated(val sendAgainAvailableInMillis: Long) : CodeValidationViewState()
}
