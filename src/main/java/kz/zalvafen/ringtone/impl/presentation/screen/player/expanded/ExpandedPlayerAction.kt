/*
 * Lists the user actions the expanded player screen can send: close, previous or next ringtone,
 * the service primary button, and an artist tap that carries its id.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

internal sealed interface ExpandedPlayerAction {
    data object OnCloseScreen : ExpandedPlayerAction
    data object OnPreviousRingtoneClicked : ExpandedPlayerAction
    data object OnNextRingtoneClicked : ExpandedPlayerAction
    data object OnServicePrimaryButtonClicked : ExpandedPlayerAction

    data class OnArtistClicked(val artistId: String) : ExpandedPlayerAction
}
