/*
 * Declares one callback that receives a banner's code when it is clicked.
 */
package kz.zalvafen.mfs.promobanner.api.presentation.analytics

interface PromoBannerAnalytics {

    fun onBannerClick(code: String)
}
