/*
 * One-off effects the rules screen emits: closing itself, or showing a snackbar with a message and
 * type.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal interface QuizRulesEffect : DebounceEffect {

    data object CloseScreen : QuizRulesEffect

    class ShowSnackbar(val message: String, val snackbarType: SnackbarType) : QuizRulesEffect
}
