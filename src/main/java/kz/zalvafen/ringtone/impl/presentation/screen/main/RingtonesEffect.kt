/*
 * Lists the one-shot outcomes the main ringtones screen can emit. Each Open variant wraps a
 * launcher object for its destination screen, while CloseScreen carries no data. Because the
 * interface is sealed, a when over RingtonesEffect can cover every case without an else branch.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.my.MyRingtoneLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.search.RingtoneSearchLauncher

internal sealed interface RingtonesEffect : DebounceEffect {
    data class OpenRingtoneSearchScreen(val launcher: RingtoneSearchLauncher) : RingtonesEffect
    /**
     * The list launcher type comes from the ringtone api package, while the other launchers here
     * come from the impl package.
     */
    data class OpenRingtoneListScreen(val launcher: RingtoneListLauncher) : RingtonesEffect

    data object CloseScreen : RingtonesEffect

    /**
     * MyRingtone
     */
    data class OpenMyRingtoneScreen(val launcher: MyRingtoneLauncher) : RingtonesEffect

    /**
     * ExpandedPlayer
     */
    data class OpenRingtoneBottomSheet(val launcher: ExpandedPlayerLauncher) : RingtonesEffect

    /**
     * Menu
     */
    data class OpenRingtoneMenuScreen(val launcher: RingtoneMenuLauncher) : RingtonesEffect

    data class OpenRingtoneArtistScreen(val launcher: RingtoneArtistLauncher) : RingtonesEffect
}
