package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

/**
 * Kept as a fixed, case-sensitive string, so its spelling must not change.
 */
private const val ACTION_SHOW_FINANCE = "showFinance"
