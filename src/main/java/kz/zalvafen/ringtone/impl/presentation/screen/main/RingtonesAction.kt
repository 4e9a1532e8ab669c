/*
 * Models the user inputs from the main ringtones screen as a closed set: inputs with no payload
 * are singleton objects, and the rest are data classes compared by value.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal sealed interface RingtonesAction {
    data object OnMiniPlayerClicked : RingtonesAction
    data object OnCloseScreenClicked : RingtonesAction
    data object OnSearchClicked : RingtonesAction
    data object OnRefreshClicked : RingtonesAction
    data class OnSelectChip(val name: String) : RingtonesAction

    /**
     * Carries the whole list the ringtone was clicked in, not just the clicked item.
     */
    data class OnRingtoneClicked(
        val ringtone: Ringtone,
        val ringtonesPlaylist: List<Ringtone>
    ) : RingtonesAction

    data class OnRingtoneMenuClicked(
        val ringtone: Ringtone,
    ) : RingtonesAction

    data class OnHeaderButtonClicked(
        val link: String
    ) : RingtonesAction
}
