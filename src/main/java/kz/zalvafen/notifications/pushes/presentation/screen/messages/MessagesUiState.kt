/*
 * Holds everything the messages screen renders: the list, header title and logo, selection flag,
 * loading/content/error state, shimmer placeholders and whether the last page has arrived.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.notifications.pushes.presentation.model.MessagesListItem

/**
 * The defaults describe the first frame: an empty list in the loading state.
 */
@Immutable
internal data class MessagesUiState(
    val messagesList: ImmutableList<MessagesListItem> = immutableListOf(),
    val title: String = String.empty,
    val logo: String? = null,
    val isMessageSelected: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val shimmerList: ImmutableList<Dp> = immutableListOf(),
    val isLastPageShown: Boolean = false,
)
