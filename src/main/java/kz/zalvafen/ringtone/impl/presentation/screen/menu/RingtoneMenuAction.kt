/*
 * Declares the menu screen's only user action, a click on a menu item.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import kz.zalvafen.ringtone.impl.presentation.model.MenuItemDvo

internal sealed interface RingtoneMenuAction {
    data class OnMenuItemClicked(val menuItem: MenuItemDvo): RingtoneMenuAction
}
