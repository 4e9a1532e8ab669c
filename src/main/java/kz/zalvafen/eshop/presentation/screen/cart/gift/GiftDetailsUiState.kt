/*
 * Holds the text for the gift details screen; both fields default to empty.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift

import kz.zalvafen.core.domain.util.ext.empty

data class GiftDetailsUiState(
    val title: String = String.empty,
    val description: String = String.empty,
)
