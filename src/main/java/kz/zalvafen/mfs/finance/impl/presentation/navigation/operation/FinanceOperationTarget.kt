/*
 * Outcome of resolving a finance operation: navigate to a screen, open a short-URL deeplink, or
 * nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

sealed interface FinanceOperationTarget {

    data class Navigate(val navigation: FinanceNavigation): FinanceOperationTarget

    data class OpenDeeplink(val shortUrl: String): FinanceOperationTarget

    data object None: FinanceOperationTarget

}
