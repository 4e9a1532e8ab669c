/*
 * One-time effects for the streak screen: closing it, or showing a snackbar with a message and its
 * type; both are DebounceEffect values.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.streak

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface QuizStreakEffect : DebounceEffect {

    data object CloseScreen : QuizStreakEffect

    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType,
    ) : QuizStreakEffect
}
