package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

private const val SHOW_FINANCE = "showFinance"

private const val SHOW_AUTOPAY = "showAutopay"

private const val VALUE_AUTOPAY_BY_SERVICE = "autopayByService"

private const val VALUE_AUTOPAY_BY_PLAN = "autopayByPlan"

private const val TYPE_AUTOPAY = "autopay"

/**
 * Milliseconds, as passed to delay.
 */
private const val DELAY_BETWEEN_TAB_NAVIGATION = 1L
