/*
 * Lists the one-off effects the expanded player screen can emit: closing, opening the artist or
 * plug-ringtone screen through the given launcher, or going to a root destination.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.plug.PlugRingtoneLauncher

internal sealed interface ExpandedPlayerEffect : DebounceEffect {

    data object CloseScreen : ExpandedPlayerEffect

    data class OpenArtistScreen(val launcher: RingtoneArtistLauncher) : ExpandedPlayerEffect

    data class OpenPlugRingtoneScreen(val launcher: PlugRingtoneLauncher) : ExpandedPlayerEffect

    /**
     * Pairs the integer destination id with a message string.
     */
    data class OpenRootScreen(
        val rootDestinationId: Int,
        val message: String
    ) : ExpandedPlayerEffect
}
