/*
 * Retrofit interface for the geolocation endpoints: it lists the cities available for a feature,
 * finds a city from coordinates or from a city code, and finds a region from coordinates. Every
 * call suspends and returns its payload wrapped in DataApiModel.
 */
package kz.zalvafen.geolocation.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.geolocation.impl.data.model.CityApiModel
import kz.zalvafen.geolocation.impl.data.model.CityItemsApiModel
import kz.zalvafen.geolocation.impl.data.model.RegionApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface GeoLocationDataSource {
    @GET("v1/geo/cities/available")
    suspend fun getCities(@Query("feature") feature: String): DataApiModel<CityItemsApiModel>

    /**
     * Longitude goes before latitude in this signature, so callers passing positional arguments
     * must keep that order; a null feature leaves the query parameter out of the request.
     */
    @GET("v1/geo/v2/city")
    suspend fun getCity(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("feature") feature: String?
    ): DataApiModel<CityApiModel>

    /**
     * Unlike getCity, this looks a city up by its code, and feature may again be null to omit it.
     */
    @GET("v1/geo/city-info")
    suspend fun getCityByCityCode(
        @Query("feature") feature: String?,
        @Query("cityCode") cityCode: String
    ): DataApiModel<CityApiModel>

    @GET("v1/geo/region")
    suspend fun getRegion(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): DataApiModel<RegionApiModel>
}
