package kz.zalvafen.geolocation.api.presentation.feature

/**
 * Finds the subscriber's location for a screen: asks for the location permission and for the
 * location settings when needed, then stores the coordinates and the city, which the observe use
 * cases deliver. [feature] names the screen that asked, for the city lookup.
 */
interface GeoLocation {

    fun start(feature: String? = null)
}
