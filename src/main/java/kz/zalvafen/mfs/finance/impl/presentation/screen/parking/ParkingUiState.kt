/*
 * Immutable state for the parking screen form. It holds the load state, the title, dynamic input
 * widgets identified by their template code, formatted amounts, nearest parkings and flags for the
 * dropdown and location. The derived getters search the widgets by code on every access, so a
 * state copy with new widgets changes what they return.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.parking.NearestParking
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template

internal data class ParkingUiState(
    val lceState: LCEState = LCEState.Content,
    val toolbarTitle: String = String.getEmpty(),
    val inputWidgets: ImmutableList<InputWidget> = immutableListOf(),
    val amounts: Amounts? = null,
    val isLoading: Boolean = false,
    val nearestParkings: ImmutableList<NearestParking> = immutableListOf(),
    val isParkingNumberDropdownExpanded: Boolean = false,
    val hasLocation: Boolean = false,
) {
    // vrp - Car number
    val vehicleNumberInputWidget: InputWidget? get() = getInputWidgetByCodeOrNull("vrp")
    // account - Parking
    val parkingNumberInputWidget: InputWidget? get() = getInputWidgetByCodeOrNull(PARKING_INPUT_WIDGET_CODE)
    // period - Parking period
    val parkingPeriodInputWidget: InputWidget? get() = getInputWidgetByCodeOrNull("period")
    /**
     * The button is enabled only once amounts are present; the input values are not checked here.
     */
    val isMainButtonEnabled: Boolean get() = amounts != null

    val parkingInputWidgetIndex: Int
        get() {
            // Gives the position of the first widget with the account code. For example, codes
            // vrp, account, period give 1.
            inputWidgets.forEachIndexed { i, inputWidget ->
                if (inputWidget.config.code == PARKING_INPUT_WIDGET_CODE) return i
            }
            // Returned when no widget has that code, including for an empty list.
            return -1
        }

    /**
     * A linear search that returns the first match, so widgets sharing a code after it are never
     * returned.
     */
    private fun getInputWidgetByCodeOrNull(code: String): InputWidget? =
        inputWidgets.find { it.config.code == code }

    companion object {
        const val PARKING_INPUT_WIDGET_CODE = "account"
    }

    data class Amounts(
        val amountFormatted: String,
        val feeFormatted: String,
        val totalAmountFormatted: String,
    )

    /**
     * One dynamic field: its template config, suggested chips, current text, an optional error and
     * the chosen chip.
     */
    data class InputWidget(
        val config: Template.Item,
        val chips: ImmutableList<Chip>,
        val value: String = String.getEmpty(),
        val error: String? = null,
        val selectedChip: Chip? = null,
    ) {
        data class Chip(
            val text: String,
            val value: String,
            val isDeletable: Boolean,
        )
    }
}
