package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

/**
 * The value equals the constant's name; keep it unique among navigation keys.
 */
private const val DEBT_ACCOUNT_NAVIGATION_KEY = "DEBT_ACCOUNT_NAVIGATION_KEY"
