/*
 * Holds what the offer status screen shows; every field has a default, so the view model can start
 * from an argument-free state and then fill it from the launcher.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal data class OfferStatusUiState(
    val iconUrl: String = String.empty,
    val status: String = String.empty,
    val description: String = String.empty,
    val buttons: ImmutableList<OfferStatusButtonDataDvo> = immutableListOf()
)
