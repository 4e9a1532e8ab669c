/*
 * Immutable record keyed by a game id with an image URL, texts and buttons; the nested Result
 * pairs a text with a correct-answer count.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class QuizFinishGame(
    val gameId: String,
    val imageUrl: String,
    val result: Result,
    val subTitle: String,
    val label: String,
    val description: String,
    val buttons: List<Button>,
) {

    data class Result(
        val text: String,
        val correctAnswers: Int,
    )
}
