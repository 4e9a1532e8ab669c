package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

/**
 * Deferred action for fetching payment methods
 */
internal class FetchPaymentMethodsDeferredAction(
    private val model: MfsPaymentViewModel
) {
    suspend operator fun invoke() {
        // Not wrapped in runCatching, so exceptions reach the caller unchanged.
        model.fetchPaymentMethods()
    }
}
