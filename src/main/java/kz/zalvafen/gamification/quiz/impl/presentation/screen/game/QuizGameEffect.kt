/*
 * Lists one-off effects the quiz game screen emits. Every one extends DebounceEffect.
 * Argument-free effects are data objects, and the others carry a subscription launcher or a
 * snackbar message with its type.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher

internal sealed interface QuizGameEffect : DebounceEffect {

    data object CloseScreen : QuizGameEffect

    data object OpenRefillBalanceScreen : QuizGameEffect

    class OpenSubscriptionScreen(
        val launcher: QuizSubscriptionLauncher,
    ) : QuizGameEffect

    /**
     * This is a plain class, so two snackbars with equal text and type still compare as different
     * effects.
     */
    class ShowSnackbar(val message: String, val snackbarType: SnackbarType) : QuizGameEffect
}
