/*
 * Inputs the leaderboard rules screen reports: parameterless events are singleton data objects,
 * while tab and button events carry their values.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

sealed interface AsyqLeaderboardRulesAction {
    class OnSelectedTab(val index: Int) : AsyqLeaderboardRulesAction

    class OnButtonClick(
        val action: String,
        val areaWidth: Float,
        val areaHeight: Float,
    ) : AsyqLeaderboardRulesAction

    data object OnBackClick : AsyqLeaderboardRulesAction

    data object OnRefreshPageAfterError : AsyqLeaderboardRulesAction
}
