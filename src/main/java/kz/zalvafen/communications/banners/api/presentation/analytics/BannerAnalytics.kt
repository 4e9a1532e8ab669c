/*
 * Declares callbacks for reporting swipes, impressions and clicks on main-screen banners,
 * identified by slug and position.
 */
package kz.zalvafen.communications.banners.api.presentation.analytics

interface BannerAnalytics {
    fun mainBannersSwipe(isForward: Boolean)
    fun mainBannersShown(slug: String, position: Int)
    fun mainBannerClick(slug: String, position: Int)
    fun mainBannerButtonClick(slug: String, position: Int)
}
