/*
 * Defines the leaderboard screen's user inputs for the view model; sharing carries a possibly null
 * link and info carries a bottom sheet model.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard

sealed interface AlgaLeaderboardAction {
    data object OnBackClick : AlgaLeaderboardAction
    data object OnRefreshPageAfterError : AlgaLeaderboardAction
    class OnSharingActionClick(val url: String?) : AlgaLeaderboardAction
    class OnInfoActionClick(val info: AlgaLeaderboard.InfoBottomSheet) : AlgaLeaderboardAction
}
