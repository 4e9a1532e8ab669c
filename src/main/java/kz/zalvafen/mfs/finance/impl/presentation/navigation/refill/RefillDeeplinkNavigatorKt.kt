/*
 * Deeplink values and sub1 markers that RefillDeeplinkNavigator compares against, plus the delay,
 * in milliseconds, after switching tabs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

internal const val SHOW_FINANCE = "showFinance"

internal const val SHOW_AUTOPAY = "showAutopay"

internal const val VALUE_AUTOPAY_BY_SERVICE = "autopayByService"

internal const val VALUE_AUTOPAY_BY_PLAN = "autopayByPlan"

internal const val TYPE_AUTOPAY = "autopay"

internal const val DELAY_BETWEEN_TAB_NAVIGATION = 1L
