/*
 * Immutable state of the leaderboard screen. Its defaults describe a screen that is still loading,
 * with blank texts, empty daily and weekly periods, no prizes, the daily tab selected and the
 * summer theme.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqPlayerLeaderboard
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

/**
 * All fields are vals, so a change means calling copy, which gives a new instance.
 */
internal data class AsyqLeaderboardUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val dayTimerText: String = String.empty,
    val weekTimerText: String = String.empty,
    val daily: AsyqPlayerLeaderboard.Period = EMPTY_PERIOD,
    val weekly: AsyqPlayerLeaderboard.Period = EMPTY_PERIOD,
    val prizeHistory: ImmutableList<AsyqPlayerLeaderboard.Prize> = immutableListOf(),
    val emptyState: AsyqPlayerLeaderboard.EmptyState? = null,
    val topState: AsyqPlayerLeaderboard.EmptyState? = null,
    val selectedTab: AsyqLeaderboardTab = AsyqLeaderboardTab.DAILY,
    val theme: AsyqTheme = AsyqTheme.SUMMER,
) {
    companion object {
        /**
         * One shared default for both periods: an empty list and a null second argument. Daily and
         * weekly start as the same object.
         */
        private val EMPTY_PERIOD = AsyqPlayerLeaderboard.Period(
            emptyList(),
            null,
        )
    }
}
