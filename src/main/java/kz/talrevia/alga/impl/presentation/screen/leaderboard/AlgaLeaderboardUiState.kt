/*
 * Holds everything the leaderboard screen renders as one immutable snapshot. Every field has a
 * default, so a bare constructor call means loading, with empty leader lists and no sheet, image,
 * timer or texts. The current user's rank is kept apart from the top three and other items.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class AlgaLeaderboardUiState(
    val lceState: LCEState = LCEState.Loading,
    val conditionsBottomSheet: AlgaLeaderboard.InfoBottomSheet? = null,
    val isRewardIconVisible: Boolean = false,
    val sharingImageUrl: String? = null,
    val remainingTime: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val topThreeItems: ImmutableList<AlgaLeaderboard.Leader> = immutableListOf(),
    val otherItems: ImmutableList<AlgaLeaderboard.Leader> = immutableListOf(),
    val currentUserRankAmongOtherRanks: AlgaLeaderboard.Leader? = null,
    val isCurrentUserInTopThirty: Boolean = false,
)
