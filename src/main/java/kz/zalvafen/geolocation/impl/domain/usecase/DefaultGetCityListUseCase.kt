/*
 * Implements the public city-list use case by passing the feature string straight to the
 * repository, with no filtering or caching of its own.
 */
package kz.zalvafen.geolocation.impl.domain.usecase

import kz.zalvafen.geolocation.api.domain.model.City
import kz.zalvafen.geolocation.api.domain.usecase.GetCityListUseCase
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository

internal class DefaultGetCityListUseCase(
    private val geoLocationRepository: GeoLocationRepository,
) : GetCityListUseCase {
    override suspend fun invoke(feature: String): List<City> {
        return geoLocationRepository.getCityList(feature)
    }
}
