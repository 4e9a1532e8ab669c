/*
 * Maps a list index to the key of the history item at that index.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

class LeaderboardHistoryKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
