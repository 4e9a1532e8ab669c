package kz.talrevia.alga.impl.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard

/**
 * Every entry in items must be an AlgaLeaderboard.Leader, because content casts without checking
 * and throws ClassCastException otherwise.
 */
internal class LeaderboardOtherItemsContent(
    private val items: List<Any?>
) {

    // Lazy list item content: renders the leader at the given index.
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index] as AlgaLeaderboard.Leader
        LeaderboardOtherItem(
            item,
            false,
        )
    }
}
