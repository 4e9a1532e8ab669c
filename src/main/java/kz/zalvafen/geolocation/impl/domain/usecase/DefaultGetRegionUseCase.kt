/*
 * Implements the public region use case as a plain, non-suspending call to the repository's
 * no-argument getRegion, passing a null result through unchanged.
 */
package kz.zalvafen.geolocation.impl.domain.usecase

import kz.zalvafen.geolocation.api.domain.model.Region
import kz.zalvafen.geolocation.api.domain.usecase.GetRegionUseCase
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository

internal class DefaultGetRegionUseCase(
    private val geoLocationRepository: GeoLocationRepository,
) : GetRegionUseCase {
    override operator fun invoke(): Region? {
        return geoLocationRepository.getRegion()
    }
}
