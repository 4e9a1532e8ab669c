package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

private const val MAX_AMOUNT_OLD = 20000

private const val MAX_AMOUNT = 40000

/**
 * Five digits fit both limits, but 99999 still exceeds MAX_AMOUNT.
 */
private const val MAX_AMOUNT_LENGTH = 5

private const val MIN_AMOUNT = 100
