/*
 * Sends analytics for the main finance page: opening the page and clicking a category, an option
 * or an offer. Each event has a fixed name and at most three string parameters.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer

class MfsMainPageAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onMainPageOpened() {
        analyticsManager.sendEvent(event = ON_MAIN_PAGE_OPENED)
    }

    fun onCategoryClick(categoryCode: String) {
        analyticsManager.sendEvent(
            event = MAIN_PAGE_CATEGORY_CLICK,
            params = mapOf(
                CATEGORY_CODE to categoryCode
            )
        )
    }

    fun onOptionClick(code: String) {
        analyticsManager.sendEvent("MFSMain_Option_Click", mapOf("code" to code))
    }

    fun onOfferClick(index: Int, offer: Offer) {
        // The image format is reported as its name in lowercase.
        val imageFormat = offer.image.format.name.lowercase()
        analyticsManager.sendEvent(
            "MFSMain_Offer_Click",
            mapOf(
                "index" to "$index",
                "image_format" to imageFormat,
                "code" to offer.code
            )
        )
    }
}

private const val MAIN_PAGE_CATEGORY_CLICK = "MFSMain_Category_Click"

private const val CATEGORY_CODE = "categoryCode"

private const val ON_MAIN_PAGE_OPENED = "Main_Finance_Click"
