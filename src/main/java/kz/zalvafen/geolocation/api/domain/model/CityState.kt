/*
 * Closed set of city lookup outcomes: initial, no permission, found, location error, no match.
 */
package kz.zalvafen.geolocation.api.domain.model

sealed interface CityState {
    data object Init: CityState
    data object PermissionNotGranted: CityState
    data class Success(val city: City) : CityState
    data class LocationError(val exception: Exception) : CityState
    data object CityNotFound : CityState
}
