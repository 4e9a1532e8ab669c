/*
 * Wraps a title, description and buttons in an unchecked exception, so whoever catches it receives
 * that content.
 */
package kz.zalvafen.gamification.quiz.impl.domain.exception

import kz.zalvafen.core.domain.model.button.Button

internal data class QuizGameAttemptsException(
    val title: String,
    val description: String,
    val buttons: List<Button>,
) : RuntimeException()
