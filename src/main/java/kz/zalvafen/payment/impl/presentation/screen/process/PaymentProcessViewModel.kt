package kz.zalvafen.payment.impl.presentation.screen.process

private const val RETRY_REQUEST_AFTER = 6

private const val RETRY_AFTER_INTERVAL_IN_MILLIS = 1000L

private const val NUMBERS_INSTALLMENT_MIN_PRICE = 14500

private const val ACTION_CHANGE_PAYMENT_TYPE = "CHANGE_PAYMENT_TYPE"

private const val ACTION_PAYMENT_INIT_AGAIN = "PAYMENT_INIT_AGAIN"

/**
 * Public, so the screen returning a changed payment type and this screen read the same key.
 */
const val CHANGE_PAYMENT_TYPE_RESULT_KEY = "CHANGE_PAYMENT_TYPE_RESULT_KEY"
