/*
 * Immutable value of four required text fields and a button list, with no logic.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class QuizExtraAttempt(
    val title: String,
    val subtitle: String,
    val description: String,
    val buyInfo: String,
    val buttons: List<Button>,
)
