/*
 * Holds the image URL, subtitle, description and buttons of a quiz subscription.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class QuizSubscriptionInfo(
    val imageUrl: String,
    val subtitle: String,
    val description: String,
    val buttons: List<Button>,
)
