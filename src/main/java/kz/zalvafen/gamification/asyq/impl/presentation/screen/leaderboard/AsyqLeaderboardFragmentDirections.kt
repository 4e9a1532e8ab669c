/*
 * Supplies the navigation actions for the leaderboard screen.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.gamification.asyq.impl.R

class AsyqLeaderboardFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, so the destination receives only the action id.
         */
        fun toLeaderboardRulesScreen(): NavDirections = ActionOnlyNavDirections(R.id.toLeaderboardRulesScreen)
    }
}
