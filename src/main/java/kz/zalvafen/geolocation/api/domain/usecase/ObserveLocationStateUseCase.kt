/*
 * Contract for a suspending call that returns a flow of location states.
 */
package kz.zalvafen.geolocation.api.domain.usecase

import kotlinx.coroutines.flow.Flow

import kz.zalvafen.geolocation.api.domain.model.LocationState

interface ObserveLocationStateUseCase {
    suspend operator fun invoke(): Flow<LocationState>
}
