/*
 * Deeplink values that RefillBalanceDeeplinkNavigator accepts; both open the same refill balance
 * flow.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance

internal const val REPLENISH_BALANCE = "replenishBalance"
internal const val TOP_UP = "showTopUp"
