/*
 * Lists one-off outcomes the list screen reacts to: opening the expanded player sheet, opening the
 * ringtone menu, or closing the screen.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher

/**
 * Every effect is also a DebounceEffect, so it can go wherever that type is accepted.
 */
internal sealed interface RingtoneListEffect : DebounceEffect {
    /**
     * Each open effect carries a launcher for its target screen.
     */
    data class OpenRingtoneBottomSheet(val launcher: ExpandedPlayerLauncher) : RingtoneListEffect

    data class OpenRingtoneMenuScreen(val launcher: RingtoneMenuLauncher) : RingtoneListEffect

    data object CloseScreen : RingtoneListEffect
}
