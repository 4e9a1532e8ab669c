/*
 * Callbacks the roaming main screen reports: search clicks and announcement displays.
 */
package kz.zalvafen.roaming.api.presentation.analytics

interface RoamingMainAnalytics {
    fun onRoamingSearchClick()
    fun onShowRoamingAnnouncement()
}
