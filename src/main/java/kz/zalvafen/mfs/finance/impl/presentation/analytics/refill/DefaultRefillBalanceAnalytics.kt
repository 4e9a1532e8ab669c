/*
 * Implements RefillBalanceAnalytics by turning each refill step, from the top-up button to the
 * result page, into a named event sent through the injected AnalyticsManager. Boolean flags become
 * fixed strings, and source and screen type come from the sourceName and typeName of the passed
 * objects. Only the pay button event passes AttributionAnalyticsScope, and since the class keeps
 * no state, calls do not depend on order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.refill

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillFromPage

/**
 * analytic implementation
 */
class DefaultRefillBalanceAnalytics(
    private val analyticsManager: AnalyticsManager
): RefillBalanceAnalytics {
    override fun onRefillBtnClicked(fromPage: RefillFromPage) {
        analyticsManager.sendEvent(
            event = "MainMFS_TopUp_Click",
            params = mapOf(
                ANALYTICS_PARAM_NAME_SOURCE to fromPage.sourceName
            )
        )
    }

    override fun onRefillPageOpened(fromPage: RefillFromPage, fromScreenType: RefillBalanceAnalytics.FromScreenType) {
        analyticsManager.sendEvent(
            event = "CardTopUP_TopUp_Open",
            params = mapOf(
                ANALYTICS_PARAM_NAME_SOURCE to fromPage.sourceName,
                ANALYTICS_PARAM_NAME_TYPE to fromScreenType.typeName
            )
        )
    }

    /**
     * Both flags always produce a value. For example, isNewCard=false and isOwnPhone=true send
     * card=available and number=owner.
     */
    override fun onRefillPayBtnClicked(isNewCard: Boolean, isOwnPhone: Boolean) {
        analyticsManager.sendEvent(
            event = "CardTopUP_Continue_Click",
            params = mapOf(
                "card" to (if (isNewCard) "new" else "available"),
                "number" to (if (isOwnPhone) "owner" else "notOwner")
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * onSwitcherClicked also uses the result key, but with On or Off, while this method sends
     * success or error. Consumers must read the key per event.
     */
    override fun onNavigateToResultPage(isOk: Boolean) {
        analyticsManager.sendEvent(
            event = "ResultTopUp_TopUp_Click",
            params = mapOf(
                "result" to (if (isOk) "success" else "error")
            )
        )
    }

    override fun onSwitcherClicked(isChecked: Boolean) {
        analyticsManager.sendEvent(
            event = "ResultTopUp_Switch_Click",
            params = mapOf(
                "result" to (if (isChecked) "On" else "Off")
            )
        )
    }

    /**
     * The code is sent as given under the key text, with no mapping.
     */
    override fun onBannerClick(code: String) {
        analyticsManager.sendEvent(
            event = "ResultTopUp_Banner_Click",
            params = mapOf(
                "text" to code
            )
        )
    }

    private companion object {
        const val ANALYTICS_PARAM_NAME_SOURCE = "source"
        const val ANALYTICS_PARAM_NAME_TYPE = "type"
    }
}
