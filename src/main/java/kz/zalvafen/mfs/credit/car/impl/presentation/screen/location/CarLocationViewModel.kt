/*
 * Runs the location picker. The first state is built from the launcher's type and list, with
 * nothing selected. Each user action is routed through action. A pick only replaces the selection
 * in state. The primary button turns the pick into a result effect that closes the screen, and
 * back closes it with no result.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarLocationAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationDvo
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationType

internal class CarLocationViewModel(
    private val launcher: CarLocationLauncher,
    private val analytics: CarLocationAnalytics,
) : ReplyViewModel<CarLocationAction, CarLocationUiState, CarLocationEffect>(
    initialUiState = CarLocationUiState(
        locationType = launcher.locationType,
        locations = ImmutableList(launcher.locations),
    )
) {

    override fun action(action: CarLocationAction) {
        when (action) {
            is CarLocationAction.OnBackButtonClicked -> onBackButtonClicked()
            is CarLocationAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is CarLocationAction.OnLocationSelected -> onLocationSelected(action.location)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(CarLocationEffect.CloseScreen)
    }

    private fun onPrimaryButtonClicked() {
        // A click that arrives while nothing is selected emits nothing and sends no analytics.
        val selectedLocation = uiState.value.selectedLocation ?: return

        // Track analytics for dealer selection
        if (launcher.locationType == LocationType.Dealer) {
            analytics.onDealerSelected(
                dealerId = selectedLocation.id,
                dealerName = selectedLocation.name
            )
        }

        // The result carries only the picked id and the type taken from the launcher, not the
        // displayed name.
        val result = CarLocationResult(
            locationId = selectedLocation.id,
            locationType = launcher.locationType
        )
        setEffectSafely(CarLocationEffect.CloseScreenWithResult(result))
    }

    private fun onLocationSelected(location: LocationDvo) {
        // Picking again replaces the earlier selection, and the list itself stays unchanged.
        setState(uiState.value.copy(selectedLocation = location))
    }
}
