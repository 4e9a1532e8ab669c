/*
 * Builds argument-free navigation directions for the game center graph.
 */
package kz.zalvafen.gamification.gamecenter.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so callers use the companion function.
 */
internal class GameCenterNavGraphDirections private constructor() {
    companion object {
        fun toGameCenterBrowserFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.toGameCenterBrowserFragment
        )
    }
}
