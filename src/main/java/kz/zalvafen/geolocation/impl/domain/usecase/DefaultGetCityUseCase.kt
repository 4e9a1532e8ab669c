/*
 * Implements the public current-city use case by returning the repository's no-argument getCity
 * result, null included, unchanged.
 */
package kz.zalvafen.geolocation.impl.domain.usecase

import kz.zalvafen.geolocation.api.domain.model.City
import kz.zalvafen.geolocation.api.domain.usecase.GetCityUseCase
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository

internal class DefaultGetCityUseCase(
    private val geoLocationRepository: GeoLocationRepository,
) : GetCityUseCase {
    override suspend fun invoke(): City? {
        return geoLocationRepository.getCity()
    }
}
