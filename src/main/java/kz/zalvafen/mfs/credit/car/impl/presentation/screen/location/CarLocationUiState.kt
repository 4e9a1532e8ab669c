/*
 * State for a screen that picks a city or a dealership from a fixed list. The title and the
 * primary button's enabled flag are recomputed from it on each read.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.credit.car.impl.R
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationDvo
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationType

internal data class CarLocationUiState(
    val locationType: LocationType,
    val locations: ImmutableList<LocationDvo>,
    val selectedLocation: LocationDvo? = null,
) {
    val titleStringResId: Int
        get() = when (locationType) {
            LocationType.City -> R.string.mfs_select_city
            LocationType.Dealer -> R.string.mfs_select_dealership
        }

    /**
     * True only after a location is picked, so the primary action always has a selection to
     * return.
     */
    val isPrimaryButtonEnabled: Boolean
        get() = selectedLocation != null
}
