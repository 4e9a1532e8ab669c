/*
 * Reports promo banner clicks to the analytics manager as one fixed event carrying the banner's
 * code.
 */
package kz.zalvafen.mfs.promobanner.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.promobanner.api.presentation.analytics.PromoBannerAnalytics

class DefaultPromoBannerAnalytics(private val analyticsManager: AnalyticsManager) : PromoBannerAnalytics {
    /**
     * Every click sends the same event name, so banners differ only by the code parameter; code
     * "X" gives parameters {code=X}.
     */
    override fun onBannerClick(code: String) {
        analyticsManager.sendEvent(
            EVENT_NAME,
            mapOf(EVENT_CODE_KEY to code)
        )
    }

    private companion object {
        const val EVENT_NAME = "Main_PromoBanner_Click"
        const val EVENT_CODE_KEY = "code"
    }
}
