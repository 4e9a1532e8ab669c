/*
 * Turns main-screen banner interactions into named AnalyticsManager events. The shown, click and
 * button-click events send the slug with the position as a decimal string, so position 2 is sent
 * as "2". The swipe event sends only a direction.
 */
package kz.zalvafen.communications.banners.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.communications.banners.api.presentation.analytics.BannerAnalytics

class DefaultBannersAnalytics(
    private val analyticsManager: AnalyticsManager
) : BannerAnalytics {

    override fun mainBannersShown(slug: String, position: Int) {
        analyticsManager.sendEvent(
            event = "Main_Banner_Shown",
            params = mapOf(
                "slug" to slug,
                "banner_position" to position.toString()
            )
        )
    }

    /**
     * This is the only event here that passes AttributionAnalyticsScope. The others omit the scope
     * argument.
     */
    override fun mainBannerClick(slug: String, position: Int) {
        analyticsManager.sendEvent(
            event = "Main_Banner_Click",
            params = mapOf(
                "slug" to slug,
                "banner_position" to position.toString()
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * This is reported under its own event name, separate from the banner-click event, so tapping
     * the button and tapping the banner are counted apart.
     */
    override fun mainBannerButtonClick(slug: String, position: Int) {
        analyticsManager.sendEvent(
            event = "Main_IWant_Click",
            params = mapOf(
                "slug" to slug,
                "banner_position" to position.toString()
            )
        )
    }

    /**
     * Forward swipes are reported as "left" and backward swipes as "right".
     */
    override fun mainBannersSwipe(isForward: Boolean) {
        analyticsManager.sendEvent(
            event = "Main_Banners_Swipe",
            params = mapOf(
                "direction" to if (isForward) "left" else "right"
            )
        )
    }
}
