/*
 * Holds an optional message and an optional popup; either or both may be null.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

data class QuizPurchaseAttempt(
    val message: String?,
    val popup: QuizPopup?,
)
