package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance

/**
 * Deeplink values are matched exactly, including letter case.
 */
private const val REPLENISH_BALANCE = "replenishBalance"
private const val TOP_UP = "showTopUp"
