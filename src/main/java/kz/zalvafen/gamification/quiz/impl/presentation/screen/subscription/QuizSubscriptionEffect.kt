/*
 * One-off effects for the subscription screen, all typed as DebounceEffect, covering user feedback
 * and navigation.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface QuizSubscriptionEffect : DebounceEffect {

    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType,
    ) : QuizSubscriptionEffect

    /**
     * Carries only a message; unlike ShowSnackbar, it has no snackbar type.
     */
    class SendSuccessSubscriptionNavigationResult(
        val message: String,
    ) : QuizSubscriptionEffect

    data object PopUpToGameMainWithRefresh : QuizSubscriptionEffect

    data object OpenRefillBalanceScreen : QuizSubscriptionEffect
}
