package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

/**
 * Result of the payment confirmation screen.
 */
object ConfirmPaymentResult
