/*
 * Lists the one-time outcomes the search screen can emit as a closed set, each also a
 * DebounceEffect. CloseScreen carries no data. Every other case opens a destination and holds the
 * launcher object that destination takes.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher

sealed interface RingtoneSearchEffect : DebounceEffect {
    data object CloseScreen : RingtoneSearchEffect

    data class OpenArtistScreen(
        val launcher: RingtoneArtistLauncher
    ) : RingtoneSearchEffect

    /**
     * The payload is the expanded player's launcher, so this case opens the player view for a
     * ringtone.
     */
    data class OpenRingtoneBottomSheet(
        val launcher: ExpandedPlayerLauncher
    ) : RingtoneSearchEffect

    data class OpenRingtoneMenuScreen(
        val launcher: RingtoneMenuLauncher
    ) : RingtoneSearchEffect
}
