/*
 * Builds the navigation action that opens the TV channel page.
 */
package kz.zalvafen.fmc.tv.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class TvChannelNavGraphDirections private constructor() {
    companion object {
        /**
         * The action passes no arguments, only the destination action id.
         */
        fun toTvChannelPage(): NavDirections = ActionOnlyNavDirections(R.id.toTvChannelPage)
    }
}
