/*
 * Callback contract for reporting clicks on a banner, its promo and its button; each report
 * carries the banner code, and button clicks also carry the URL.
 */
package kz.zalvafen.mfs.adbanner.api.presentation.analytics

interface BannerAnalytics {

    fun onBannerClick(code: String)

    fun onPromoClicked(code: String)

    fun onBannerBtnClick(url: String, code: String)
}
