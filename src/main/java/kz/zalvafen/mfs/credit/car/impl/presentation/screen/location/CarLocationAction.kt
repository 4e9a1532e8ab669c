/*
 * The user inputs the location screen sends to its view model; only a selection carries data, the
 * chosen location.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationDvo

internal sealed interface CarLocationAction {
    object OnBackButtonClicked : CarLocationAction

    object OnPrimaryButtonClicked : CarLocationAction

    class OnLocationSelected(
        val location: LocationDvo
    ) : CarLocationAction
}
