/*
 * Events the parking screen reports. Clicks that carry no data are plain objects, and events that
 * carry indices or values are data classes. Because the interface is sealed, every subtype is
 * known at compile time, so a when over ParkingAction can be exhaustive.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

internal sealed interface ParkingAction {

    object OnBackButtonClicked : ParkingAction

    object OnActionButtonClicked : ParkingAction

    object OnMainButtonClicked : ParkingAction

    /**
     * Notify VM if location services permission is denied.
     */
    data class OnLocationPermissionChecked(val isDenied: Boolean) : ParkingAction

    /**
     * The index names which input widget changed, and value holds its new text.
     */
    data class OnInputWidgetValueChanged(
        val inputWidgetIndex: Int,
        val value: String
    ) : ParkingAction

    /**
     * The result is typed Any, so a handler must check its runtime type before using it.
     */
    data class OnNavigationResult(val result: Any) : ParkingAction

    data class OnChipClicked(
        val inputWidgetIndex: Int,
        val chipIndex: Int
    ) : ParkingAction

    data class OnChipTrailingIconClicked(
        val inputWidgetIndex: Int,
        val chipIndex: Int
    ) : ParkingAction

    data class OnParkingNumberDropdownExpandedChanged(val isExpanded: Boolean) : ParkingAction

    data class OnNearestParkingClicked(val zoneNumber: String) : ParkingAction

}
