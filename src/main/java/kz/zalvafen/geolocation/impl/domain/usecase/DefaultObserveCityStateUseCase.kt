/*
 * Implements the public city-state use case by handing back the repository's CityState flow, so
 * collectors receive whatever the repository emits.
 */
package kz.zalvafen.geolocation.impl.domain.usecase

import kz.zalvafen.geolocation.api.domain.usecase.ObserveCityStateUseCase
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository

internal class DefaultObserveCityStateUseCase(
    private val geoLocationRepository: GeoLocationRepository,
) : ObserveCityStateUseCase {
    override suspend fun invoke() = geoLocationRepository.getObserveCityState()
}
