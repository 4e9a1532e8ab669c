/*
 * Declares one suspending operation that acts on the device's advertising ID.
 */
package kz.zalvafen.ads.tracking.api.domain.repository

interface AdsTrackingRepository {
    suspend fun handleAdvertisingId()
}
