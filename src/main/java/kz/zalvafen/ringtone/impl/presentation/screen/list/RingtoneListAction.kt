/*
 * Lists the user events the ringtone list screen can raise; being sealed, a when over them can be
 * checked for every case.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list

import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal sealed interface RingtoneListAction {
    data class OnSelectChip(val name: String) : RingtoneListAction

    /**
     * Carries both the tapped ringtone and the list it was tapped in.
     */
    data class OnRingtoneClicked(
        val ringtone: Ringtone,
        val ringtonePlaylist: List<Ringtone>,
    ) : RingtoneListAction

    data class OnRingtoneMenuClicked(
        val ringtone: Ringtone,
    ) : RingtoneListAction

    data object OnRefreshClicked : RingtoneListAction

    data object OnMiniPlayerClicked : RingtoneListAction

    data object OnCloseScreenClicked : RingtoneListAction
}
