/*
 * Immutable screen state for address selection: load status, geocoded suggestions, the chosen
 * address text and an optional error message.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import kz.zalvafen.delivery.api.domain.model.delivery.AddressGeocode
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * The defaults describe the first frame: loading, no suggestions, an empty selection and no error.
 */
data class SelectAddressUiState(
    val lceState: LCEState = LCEState.Loading,
    val suggestedAddress: ImmutableList<AddressGeocode> = immutableListOf(),
    val selectedAddress: String = String.empty,
    val addressErrorText: ResourceText? = null,
)
