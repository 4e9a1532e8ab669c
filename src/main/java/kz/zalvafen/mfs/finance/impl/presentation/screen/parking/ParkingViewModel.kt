package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

private const val PRICE_PER_HOUR: Double = 100.00

/**
 * A Double keeps fractions when dividing minutes, e.g. 90 / 60.0 = 1.5.
 */
private const val MINUTES_IN_HOUR = 60.0
