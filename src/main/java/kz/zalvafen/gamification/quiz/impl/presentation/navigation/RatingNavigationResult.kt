/*
 * Wraps a single action string in a data class, so results compare by value.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.navigation

internal data class RatingNavigationResult(
    val action: String,
)
