/*
 * Stores a successful location's coordinates, sets hasLocation, and refetches nearest parkings for
 * the typed zone, passing null when that field is empty.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kz.zalvafen.geolocation.api.domain.model.LocationState

internal suspend fun ParkingViewModel.onLocationSuccess(success: LocationState.Success) {
    latitude = success.location.latitude
    longitude = success.location.longitude
    setState(
        uiState.value.copy(
            hasLocation = true,
        )
    )
    fetchNearestParkings(uiState.value.parkingNumberInputWidget?.value?.ifEmpty { null })
}
