/*
 * Holds everything the offer screen draws: the title, an optional subtitle and image reference,
 * icon blocks, buttons and one loading flag shared by all buttons. By default the title is empty
 * and both lists are empty, so no blocks or buttons appear.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.notifications.pushes.presentation.model.messages.offer.OfferBlockDvo

data class MessageOfferUiState(
    val title: String = String.empty,
    val subtitle: String? = null,
    val image: String? = null,
    val blocks: ImmutableList<OfferBlockDvo> = immutableListOf(),
    val buttons: ImmutableList<ButtonDvo.MainButton> = immutableListOf(),
    val isLoading: Boolean = false,
)
