/*
 * Draws one leaderboard player row by index, marking as current the row whose place matches the
 * given current place.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqPlayerLeaderboard

class LeaderboardPlayersItemContent(
    private val items: List<Any?>,
    private val currentPlace: AsyqPlayerLeaderboard.Player?,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Throws if the entry at this index is not a Player.
        val player = items[index] as AsyqPlayerLeaderboard.Player
        // Rows are matched by place alone; with no current place, no row is marked current.
        LeaderboardRow(
            player = player,
            isCurrent = currentPlace != null && player.place == currentPlace.place,
        )
    }

}
