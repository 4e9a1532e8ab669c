/*
 * Implements the public location-state use case by handing back the repository's LocationState
 * flow, so collectors receive whatever the repository emits.
 */
package kz.zalvafen.geolocation.impl.domain.usecase

import kz.zalvafen.geolocation.api.domain.usecase.ObserveLocationStateUseCase
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository

internal class DefaultObserveLocationStateUseCase(
    private val geoLocationRepository: GeoLocationRepository,
) : ObserveLocationStateUseCase {
    override suspend operator fun invoke() = geoLocationRepository.getObserveLocationState()
}
