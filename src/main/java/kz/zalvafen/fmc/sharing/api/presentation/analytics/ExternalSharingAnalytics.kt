/*
 * Callbacks for reporting sharing banner clicks, sharing info clicks and sharing info impressions.
 */
package kz.zalvafen.fmc.sharing.api.presentation.analytics

interface ExternalSharingAnalytics {
    fun onSharingBannerClickByDonor(freeSlots: Int)
    fun onSharingInfoClick(isPaid:Boolean,isDonor:Boolean)
    fun onSharingInfoShow()
}
