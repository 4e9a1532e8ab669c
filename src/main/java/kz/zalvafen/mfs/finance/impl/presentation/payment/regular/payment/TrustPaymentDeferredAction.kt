/*
 * Fetches trust payment data for the payment view model's parallel load, returning any failure as
 * a Result, which the load treats as absent.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment

/**
 * Deferred action for fetching trust payment data
 */
internal class TrustPaymentDeferredAction(
    private val model: MfsPaymentViewModel
) {
    suspend operator fun invoke(): Result<TrustPayment> = runCatching {
        model.trustPaymentRepository.getPayment()
    }
}
