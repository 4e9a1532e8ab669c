/*
 * Holds a titled block of games, each with display text, genre, icon link, integer order and
 * badge.
 */
package kz.zalvafen.gamecenter.api.domain.model

data class AiGamesBlock(
    val title: String,
    val games: List<Game>
) {
    data class Game(
        val name: String,
        val path: String,
        val displayName: String,
        val genre: String,
        val iconUrl: String,
        val order: Int,
        val badge: String
    )
}
