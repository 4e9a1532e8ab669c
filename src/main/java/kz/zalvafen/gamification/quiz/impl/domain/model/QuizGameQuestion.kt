/*
 * Question data with its answers and a flag marking the last question.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

data class QuizGameQuestion(
    val id: String,
    val number: Int,
    val description: String,
    val isLastQuestion: Boolean,
    val answers: List<QuizGameAnswer>,
)
