/*
 * Pairs a game id with exactly one question value.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

data class QuizGame(
    val gameId: String,
    val question: QuizGameQuestion,
)
