/*
 * Maps a list index to its history item's content type; indexes outside items throw.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

class LeaderboardHistoryContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
