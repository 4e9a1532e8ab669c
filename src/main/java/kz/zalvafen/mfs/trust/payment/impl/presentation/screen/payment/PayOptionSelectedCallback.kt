/*
 * Wraps one pay option as a no-argument click handler that reports OnPayOptionSelected with that
 * option.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo

internal class PayOptionSelectedCallback(
    private val onAction: (TrustPaymentAction) -> Unit,
    private val item: TrustPaymentDvo.PayOptionDvo
) : () -> Unit {

    override fun invoke() {
        onAction(TrustPaymentAction.OnPayOptionSelected(item))
    }
}
