/*
 * Wraps only the game session identifier, held as a single string.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.game

data class AsyqGameStart(
    val gameSessionId: String
)
