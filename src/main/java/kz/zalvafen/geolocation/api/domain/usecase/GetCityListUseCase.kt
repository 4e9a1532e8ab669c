/*
 * Contract for a suspending call returning cities for a feature argument.
 */
package kz.zalvafen.geolocation.api.domain.usecase

import kz.zalvafen.geolocation.api.domain.model.City

interface GetCityListUseCase {
    suspend operator fun invoke(feature: String): List<City>
}
