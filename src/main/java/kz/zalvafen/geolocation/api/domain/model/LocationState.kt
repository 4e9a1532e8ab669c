/*
 * Closed set of location outcomes: initial, permission missing, coordinates found, or a failing
 * exception.
 */
package kz.zalvafen.geolocation.api.domain.model

sealed interface LocationState {
    data object Init: LocationState
    data object PermissionNotGranted: LocationState
    data class Success(val location: Location) : LocationState
    data class Error(val exception: Exception) : LocationState
}
