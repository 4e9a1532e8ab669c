/*
 * States pushed to the phone-transfer screen, each carrying one update: button state, fee,
 * detected operator, calculated operation, launch suggestion or a warning page. Because the class
 * is sealed, a `when` over these states can be exhaustive.
 */
package kz.zalvafen.finance.presentation.transfer.phone

import kz.zalvafen.finance.domain.model.transfer.Suggestion
import kz.zalvafen.finance.domain.model.transfer.phone.TelecomOperator
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.warning.WarningLauncher

sealed class PhoneTransferViewState {

    /**
     * The amount is a nullable String rather than a number, sent together with the enabled flag.
     */
    data class PaymentBtn(
        val amount: String?,
        val isEnabled: Boolean
    ) : PhoneTransferViewState()

    /**
     * The fee may be null.
     */
    data class FeeCalculated(val fee: Double?) : PhoneTransferViewState()

    data class OperatorFetched(val operator: TelecomOperator) : PhoneTransferViewState()

    data class TransferCalculated(val operation: Operation) : PhoneTransferViewState()

    data class Launch(val suggestion: Suggestion) : PhoneTransferViewState()

    data class ShowWarningPage(val launcher: WarningLauncher) : PhoneTransferViewState()
}
