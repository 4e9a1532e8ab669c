/*
 * Defines the one-shot effects the artist screen emits: opening the expanded player as a bottom
 * sheet, or closing the screen.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher

internal sealed interface RingtoneArtistEffect : DebounceEffect {

    /**
     * Holds the launcher that the expanded player screen is opened with.
     */
    data class OpenRingtoneBottomSheet(
        val launcher: ExpandedPlayerLauncher
    ) : RingtoneArtistEffect

    data object CloseScreen : RingtoneArtistEffect
}
