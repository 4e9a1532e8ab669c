/*
 * Draws one history list entry, chosen by index, as a prize item.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqPlayerLeaderboard

class LeaderboardHistoryItemContent(
    private val items: List<Any?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The cast throws if the item at this index is not a Prize, so items must hold only
        // prizes.
        val prize = items[index] as AsyqPlayerLeaderboard.Prize
        LeaderboardPrizeItem(
            prize = prize
        )
    }

}
