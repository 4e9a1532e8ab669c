/*
 * Contract for a suspending call that returns a flow of city states.
 */
package kz.zalvafen.geolocation.api.domain.usecase

import kotlinx.coroutines.flow.Flow

import kz.zalvafen.geolocation.api.domain.model.CityState

interface ObserveCityStateUseCase {
    suspend operator fun invoke(): Flow<CityState>
}
