/*
 * Contract for a non-suspending call returning the current region or null.
 */
package kz.zalvafen.geolocation.api.domain.usecase

import kz.zalvafen.geolocation.api.domain.model.Region

interface GetRegionUseCase {
    operator fun invoke(): Region?
}
