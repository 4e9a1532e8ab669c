/*
 * Reports banner interactions to the analytics manager. Each callback sends one fixed event name
 * with the banner code under the "banner" key. The button callback also adds the tapped URL under
 * "link".
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.adbanner.api.presentation.analytics.BannerAnalytics

public class DefaultBannerAnalytics(
    private val analyticsManager: AnalyticsManager
) : BannerAnalytics {

    override fun onBannerClick(code: String) {
        analyticsManager.sendEvent(
            event = "MainMFS_Banner_Click",
            params = mapOf("banner" to code)
        )
    }

    /**
     * The event sent names a promo-code copy, not a plain click.
     */
    override fun onPromoClicked(code: String) {
        analyticsManager.sendEvent(
            event = "MFSBanner_Promocode_Copy",
            params = mapOf("banner" to code)
        )
    }

    override fun onBannerBtnClick(url: String, code: String) {
        analyticsManager.sendEvent(
            event = "MFSBanner_Link_Click",
            params = mapOf("link" to url, "banner" to code)
        )
    }
}
