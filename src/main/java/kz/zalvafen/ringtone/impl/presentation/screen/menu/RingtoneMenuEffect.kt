/*
 * Declares the menu screen's one-shot effect, opening the artist screen with its launcher, typed
 * as a DebounceEffect.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher

sealed interface RingtoneMenuEffect : DebounceEffect {
    data class OpenArtistScreen(val launcher: RingtoneArtistLauncher): RingtoneMenuEffect
}
