/*
 * Defines the three leaderboard tabs, each holding the string resource id used as its title.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import androidx.annotation.StringRes
import kz.zalvafen.gamification.asyq.impl.R

enum class AsyqLeaderboardTab(@StringRes val titleRes: Int) {
    DAILY(R.string.leaderboard_tab_daily),
    WEEKLY(R.string.leaderboard_tab_weekly),
    HISTORY(R.string.leaderboard_tab_history),
}
