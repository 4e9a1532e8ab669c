/*
 * Sends trust options analytics events through AnalyticsManager, tagging the screen view with
 * where it was opened from and each click with the option code.
 */
package kz.zalvafen.trustoptions.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.trustoptions.api.presentation.analytics.SourcePage

internal class TrustOptionsAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun trustOptionsPageOpened(sourcePage: SourcePage) {
        val attributes = mapOf("source" to sourcePage.analyticsName())
        analyticsManager.sendEvent("MFSNoBalance_Screen_View", attributes)
    }

    fun onOptionClicked(code: String) {
        val attributes = mapOf("code" to code)
        analyticsManager.sendEvent("MFSNoBalance_Option_Click", attributes)
    }

    /**
     * Maps each SourcePage to its analytics label; because when is used as an expression, adding a
     * SourcePage value without a label fails to compile.
     */
    fun SourcePage.analyticsName(): String {
        return when (this) {
            SourcePage.MAIN -> "mainCarrier"
            SourcePage.MAIN_MFS -> "mainMFS"
        }
    }
}
