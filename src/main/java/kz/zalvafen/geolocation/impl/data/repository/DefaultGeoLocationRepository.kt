/*
 * Keeps the user's region and city in preferences with an expiry time and publishes the latest
 * location and city states to observers. Network lookups go through the data source and mappers,
 * and each result is stored. A stored, unexpired region makes city lookup use the region's city
 * code instead of coordinates. Two state flows hold the current location and city state, and the
 * error and permission callbacks update both together.
 */
package kz.zalvafen.geolocation.impl.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.zalvafen.geolocation.api.domain.model.City
import kz.zalvafen.geolocation.api.domain.model.CityState
import kz.zalvafen.geolocation.api.domain.model.Location
import kz.zalvafen.geolocation.api.domain.model.LocationState
import kz.zalvafen.geolocation.api.domain.model.Region
import kz.zalvafen.geolocation.impl.data.mapper.GetCitiesApiMapper
import kz.zalvafen.geolocation.impl.data.mapper.GetCityApiMapper
import kz.zalvafen.geolocation.impl.data.mapper.GetRegionApiMapper
import kz.zalvafen.geolocation.impl.data.model.RegionApiModel
import kz.zalvafen.geolocation.impl.data.pref.GeoLocationPreference
import kz.zalvafen.geolocation.impl.data.source.remote.GeoLocationDataSource
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository

internal class DefaultGeoLocationRepository(
    private val dataSource: GeoLocationDataSource,
    private val getRegionApiMapper: GetRegionApiMapper,
    private val getCitiesApiMapper: GetCitiesApiMapper,
    private val getCityApiMapper: GetCityApiMapper,
    private val geoLocationPreference: GeoLocationPreference,
) : GeoLocationRepository {
    /**
     * Starts at Init and changes only through setLocation, onLocationError and
     * onPermissionNotGranted; getGeoLocation reads its current value directly.
     */
    private val _observeLocationState: MutableStateFlow<LocationState> = MutableStateFlow(
        LocationState.Init
    )
    override fun getObserveLocationState(): Flow<LocationState> = _observeLocationState.asStateFlow()

    private val _observeCityState: MutableStateFlow<CityState> = MutableStateFlow(CityState.Init)
    override fun getObserveCityState(): Flow<CityState> = _observeCityState.asStateFlow()

    override suspend fun getRegion(longitude: Double, latitude: Double): Region {
        val apiResponse: RegionApiModel? = dataSource.getRegion(
            longitude = longitude,
            latitude = latitude
        ).data
        // The mapper receives the response data even when it is null. The mapped region then
        // replaces any stored one, and getRegion() later reads it back subject to its expiredAt.
        val apiModel = getRegionApiMapper.map(apiResponse)
        geoLocationPreference.setRegion(apiModel)
        return apiModel
    }

    override suspend fun getCity(longitude: Double, latitude: Double, feature: String?): City {
        // A stored region takes precedence over the coordinates
        val region = getRegion()
        // For example, if the stored region's expiredAt is still in the future, the request uses
        // its cityCode and the longitude and latitude are ignored. If it has expired, getRegion()
        // clears it and the coordinate lookup runs.
        val apiResponse = if (region != null) {
            dataSource.getCityByCityCode(
                feature = feature,
                cityCode = region.cityCode
            ).data
        } else {
            dataSource.getCity(
                longitude = longitude,
                latitude = latitude,
                feature = feature
            ).data
        }
        val city = getCityApiMapper.map(apiResponse)
        // Persists the city and emits Success, so city observers see every fetched city.
        setCity(city = city)
        return city
    }

    override fun getGeoLocation(): Location? {
        // Returns null for every state except Success, which includes Init, Error and
        // PermissionNotGranted.
        return (_observeLocationState.value as? LocationState.Success?)?.location
    }

    override suspend fun setCity(city: City) {
        geoLocationPreference.setCity(city)
        _observeCityState.emit(CityState.Success(city = city))
    }

    override suspend fun setLocation(location: Location) {
        _observeLocationState.emit(LocationState.Success(location = location))
    }

    override suspend fun setCityState(cityState: CityState) {
        _observeCityState.emit(cityState)
    }

    override suspend fun onLocationError(exception: Exception) {
        // Location failures are mirrored into the city flow, so city observers do not have to
        // watch the location flow as well.
        _observeLocationState.emit(LocationState.Error(exception))
        _observeCityState.emit(CityState.LocationError(exception))
    }

    override suspend fun onPermissionNotGranted() {
        _observeLocationState.emit(LocationState.PermissionNotGranted)
        _observeCityState.emit(CityState.PermissionNotGranted)
    }

    override suspend fun getCityList(feature: String): List<City> {
        val apiResponse = dataSource.getCities(
            feature = feature
        ).data
        return getCitiesApiMapper.map(apiResponse)
    }

    override fun getRegion(): Region? {
        val region = geoLocationPreference.getRegion() ?: return null
        // The expiry check is strict: with expiredAt = 5000 and the current time also 5000, the
        // region counts as expired, is removed from preferences and null is returned.
        return if (region.expiredAt > System.currentTimeMillis()) {
            region
        } else {
            geoLocationPreference.setRegion(null)
            null
        }
    }

    override suspend fun getCity(): City? {
        return getCityLocally()
    }

    private suspend fun getCityLocally(): City? {
        val city = geoLocationPreference.getCity() ?: return null
        return if (city.expiredAt > System.currentTimeMillis()) {
            // Reading a valid cached city also emits Success, so getCity() updates city observers
            // as well as returning the value.
            _observeCityState.emit(CityState.Success(city))
            city
        } else {
            geoLocationPreference.setCity(null)
            null
        }
    }
}
