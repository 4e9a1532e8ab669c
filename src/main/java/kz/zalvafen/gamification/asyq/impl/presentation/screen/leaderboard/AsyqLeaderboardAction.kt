/*
 * User inputs the leaderboard screen passes to the view model: opening rules, picking a tab, going
 * back, refreshing after an error.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

internal sealed interface AsyqLeaderboardAction {
    data object OnRulesClick : AsyqLeaderboardAction

    class OnSelectedTab(val tab: AsyqLeaderboardTab) : AsyqLeaderboardAction

    data object OnBackClick : AsyqLeaderboardAction

    data object OnRefreshPageAfterError : AsyqLeaderboardAction
}
