package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

/**
 * A Double constant, so amounts compared with it are floating point.
 */
private const val ZERO_AMOUNT = 0.0
private const val COMMA = ','
private const val DOT = '.'
private const val DECIMAL_MAX_NUMBER = 2
private const val DOT_MAX_NUMBER = 1
private const val INT_PART_INDEX = 0
private const val DECIMAL_PART_INDEX = 1
