package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentException

/**
 * Error handler for payment method fetching
 * Reports any failure as a service error
 */
internal class FetchPaymentMethodsErrorHandler(
    private val model: MfsPaymentViewModel
) {
    /**
     * The exception is ignored, so every failure is reported as the same ServiceException.
     */
    suspend operator fun invoke(e: Throwable) {
        model.onError(PaymentException.ServiceException)
    }
}
