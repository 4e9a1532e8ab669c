/*
 * Lists the UI events the insurance tabs screen can send. Because the interface is sealed, a
 * `when` over these events can cover every case without an else branch.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi

internal sealed interface InsuranceTabsAction {

    data object OnRetryButtonClicked : InsuranceTabsAction
    data object OnBackButtonClicked : InsuranceTabsAction
    data object OnAccidentButtonClicked : InsuranceTabsAction

    data object OnChooseProductButtonClicked : InsuranceTabsAction

    data class OnProductClicked(
        val product: InsuranceTabs.Tab.Product
    ) : InsuranceTabsAction

    data class OnOrderClicked(
        val order: OrderUi
    ) : InsuranceTabsAction

    /**
     * Carries only the raw tab index; no range is checked here.
     */
    data class OnTabClicked(
        val index: Int
    ) : InsuranceTabsAction

    /**
     * The result is typed Any, so whoever handles it must check its type before using it.
     */
    data class OnNavigationResult(
        val result: Any
    ) : InsuranceTabsAction
}
