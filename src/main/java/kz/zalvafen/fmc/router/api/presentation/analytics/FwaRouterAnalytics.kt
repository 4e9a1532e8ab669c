package kz.zalvafen.fmc.router.api.presentation.analytics

/**
 * Analytics events for the FWA router rent display.
 */
interface FwaRouterAnalytics {
    /**
     * Sends an event of router rent display
     */
    fun onRouterRentShowed()
}
