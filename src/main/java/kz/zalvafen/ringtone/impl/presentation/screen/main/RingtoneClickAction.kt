/*
 * Click handler that, each time it is invoked, sends OnRingtoneClicked with the stored ringtone
 * and the ringtones list, wrapped in ImmutableList as the playlist, to onAction.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal class RingtoneClickAction(
    private val onAction: (RingtonesAction) -> Unit,
    private val ringtone: Ringtone,
    private val ringtones: List<Ringtone>,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(
            RingtonesAction.OnRingtoneClicked(
                ringtone = ringtone, ringtonesPlaylist = ImmutableList(ringtones)
            )
        )
    }
}
