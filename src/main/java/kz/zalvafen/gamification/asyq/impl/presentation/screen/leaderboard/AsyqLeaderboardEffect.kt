/*
 * One-shot navigation requests that the fragment collects from the view model: opening the rules
 * screen or returning back.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface AsyqLeaderboardEffect : DebounceEffect {
    data object OpenRulesScreen : AsyqLeaderboardEffect

    data object OpenPreviousScreen : AsyqLeaderboardEffect
}
