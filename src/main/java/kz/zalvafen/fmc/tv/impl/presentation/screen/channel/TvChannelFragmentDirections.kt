/*
 * Returns the NavDirections for the channel page by delegating to the nav graph's directions; the
 * private constructor leaves only the companion usable.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

import androidx.navigation.NavDirections

import kz.zalvafen.fmc.tv.impl.TvChannelNavGraphDirections

class TvChannelFragmentDirections private constructor() {
    companion object {
        fun toTvChannelPage(): NavDirections =
            TvChannelNavGraphDirections.toTvChannelPage()
    }
}
