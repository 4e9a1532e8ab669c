/*
 * Screen events: page loaded, an address picked as a JSON string, or close.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

sealed interface SelectMapAction {
    data object OnPageLoaded : SelectMapAction
    data class OnAddressSelected(val addressJson: String) : SelectMapAction
    data object OnCloseClicked : SelectMapAction
}
