/*
 * Popup data where messageCode and description default to String.empty, so callers must supply
 * only a title and buttons.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty

data class QuizPopup(
    val messageCode: String = String.empty,
    val title: String,
    val description: String = String.empty,
    val buttons: List<Button>,
)
