package kz.zalvafen.ringtone.impl.presentation.screen.menu

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * Defaults to an empty list, so the first frame shows no items.
 */
data class RingtoneMenuUiState(
    val menuItems: ImmutableList<RingtoneMenuItem> = immutableListOf()
)
