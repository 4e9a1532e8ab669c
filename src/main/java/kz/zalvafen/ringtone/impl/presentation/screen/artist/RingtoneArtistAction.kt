/*
 * Lists the user events the artist screen can raise: picking a ringtone, closing the screen,
 * opening the mini player, and refreshing.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal sealed interface RingtoneArtistAction {
    /**
     * Carries the full list the ringtone was picked from, not only the picked item.
     */
    data class OnRingtoneClicked(
        val ringtone: Ringtone,
        val ringtonePlaylist: List<Ringtone>
    ) : RingtoneArtistAction

    data object OnCloseScreenClicked : RingtoneArtistAction

    data object OnMiniPlayerClicked : RingtoneArtistAction

    data object OnRefreshClicked : RingtoneArtistAction
}
