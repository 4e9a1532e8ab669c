/*
 * Analytics hook for a donor's sharing banner click, reporting free slots.
 */
package kz.talrevia.sharing.api.common.analytics

interface ExternalSharingAnalytics {

    fun onSharingBannerClickByDonor(freeSlots: Int)
}
