/*
 * Holds the menu items the ringtone menu screen renders; it defaults to an empty immutable list,
 * so the initial state shows no items.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ringtone.impl.presentation.model.MenuItemDvo

internal data class RingtoneMenuUiState(
    val menuItems: ImmutableList<MenuItemDvo> = immutableListOf()
)
