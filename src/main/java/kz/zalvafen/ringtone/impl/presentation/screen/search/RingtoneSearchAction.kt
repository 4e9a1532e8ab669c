/*
 * Lists every user input the search screen can report as one sealed set, so a handler can match it
 * exhaustively with a when expression. Cases with a payload carry only the text, id, chip name or
 * ringtone needed to react.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal sealed interface RingtoneSearchAction {
    data object OnCloseScreenClicked : RingtoneSearchAction

    data class OnSearchTextChanged(val searchText: String) : RingtoneSearchAction

    data class OnArtistClicked(val artistId: String) : RingtoneSearchAction

    data class OnChipClicked(val chipName: String) : RingtoneSearchAction

    /**
     * The playlist elements are typed only as Any, so whoever reads it must check or cast each
     * element's type.
     */
    data class OnRingtoneClicked(val ringtone: Ringtone, val ringtonePlaylist: List<Any>) :
        RingtoneSearchAction
    data class OnRingtoneMenuClicked(val ringtone: Ringtone) : RingtoneSearchAction

    data object OnRefreshClicked : RingtoneSearchAction

    data object OnMiniPlayerClicked : RingtoneSearchAction
}
