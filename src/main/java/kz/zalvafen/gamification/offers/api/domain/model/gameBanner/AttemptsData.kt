/*
 * Immutable value holding a name and two integer counts, compared field by field.
 */
package kz.zalvafen.gamification.offers.api.domain.model.gameBanner

data class AttemptsData(
    val name: String,
    val quantity: Int,
    val timerAttempts: Int
)
