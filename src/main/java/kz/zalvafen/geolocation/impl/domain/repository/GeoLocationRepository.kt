/*
 * Declares the geolocation data contract: observable city and location state streams,
 * coordinate-based region and city lookups next to no-argument accessors for current values, and
 * setters plus error callbacks that the presentation layer feeds with location results.
 */
package kz.zalvafen.geolocation.impl.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zalvafen.geolocation.api.domain.model.City
import kz.zalvafen.geolocation.api.domain.model.CityState
import kz.zalvafen.geolocation.api.domain.model.Location
import kz.zalvafen.geolocation.api.domain.model.LocationState
import kz.zalvafen.geolocation.api.domain.model.Region

interface GeoLocationRepository {
    fun getObserveCityState(): Flow<CityState>

    fun getObserveLocationState(): Flow<LocationState>

    suspend fun getRegion(
        longitude: Double,
        latitude: Double,
    ): Region

    /**
     * Unlike the coordinate overload this one is not suspending, so it can be called outside a
     * coroutine, as the region use case does.
     */
    fun getRegion(): Region?

    suspend fun getCity(
        longitude: Double,
        latitude: Double,
        feature: String?
    ): City

    suspend fun getCity(): City?

    suspend fun getCityList(feature: String): List<City>

    suspend fun setCity(city: City)

    suspend fun setCityState(cityState: CityState)

    fun getGeoLocation(): Location?

    suspend fun setLocation(location: Location)

    suspend fun onLocationError(exception: Exception)

    suspend fun onPermissionNotGranted()
}
