package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

/**
 * The sender and the listener must use this exact key.
 */
private const val REFILL_BALANCE_REQUEST_KEY = "REFILL_BALANCE_REQUEST_KEY"
