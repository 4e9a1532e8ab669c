/*
 * Reports insurance tab switches and the choose-product tap to the analytics manager. Only tab
 * switches carry a parameter, which holds the chosen tab under the "tab" key.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.InsuranceTabsUi

class InsuranceTabsAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onTabClicked(tab: InsuranceTabsUi.TabUi) {
        // This when has no else branch, so it must cover every TabUi case. A new TabUi subtype
        // will not compile until it is given a name here.
        val tabName = when (tab) {
            is InsuranceTabsUi.TabUi.Products -> "products"
            is InsuranceTabsUi.TabUi.Orders -> "orders"
        }
        analyticsManager.sendEvent(
            event = EVENT_TAB_CLICK,
            params = mapOf("tab" to tabName)
        )
    }

    fun onChooseProductButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_CHOOSE_PRODUCT_CLICK)
    }
}

private const val EVENT_TAB_CLICK = "Insurance_Tourist_Click"

private const val EVENT_CHOOSE_PRODUCT_CLICK = "Insurance_ChooseInsurance_Click"
