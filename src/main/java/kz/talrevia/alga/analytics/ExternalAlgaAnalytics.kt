/*
 * Narrow interface that exposes just the home screen banner click event.
 */
package kz.talrevia.alga.analytics

interface ExternalAlgaAnalytics {
    fun onBannerClickInHomeScreen()
}
