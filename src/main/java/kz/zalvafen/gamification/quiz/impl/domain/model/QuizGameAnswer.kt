package kz.zalvafen.gamification.quiz.impl.domain.model

/**
 * One answer option of a quiz question; id is what is sent back when the answer is chosen.
 */
data class QuizGameAnswer(
    val id: String,
    val text: String,
)
