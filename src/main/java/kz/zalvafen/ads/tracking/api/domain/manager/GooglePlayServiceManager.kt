/*
 * Declares checks for Google Play services availability and for fetching an optional advertising
 * ID.
 */
package kz.zalvafen.ads.tracking.api.domain.manager

interface GooglePlayServiceManager {
    fun isGooglePlayServicesAvailable(): Boolean
    fun getGaidOrNull(): String?
}
