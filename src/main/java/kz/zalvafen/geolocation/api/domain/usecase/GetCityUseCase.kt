/*
 * Contract for a suspending call that yields one city or null.
 */
package kz.zalvafen.geolocation.api.domain.usecase

import kz.zalvafen.geolocation.api.domain.model.City

interface GetCityUseCase {
    suspend operator fun invoke(): City?
}
