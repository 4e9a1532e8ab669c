/*
 * Keeps composable lambdas as fields that are created once, so every caller reuses the same
 * instances.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizLoadingStateWidget

object ComposableSingletons {

    @JvmField
    internal val loadingState: @Composable () -> Unit = {
        QuizLoadingStateWidget()
    }

    /**
     * Renders the screen from a default state with an action handler that ignores every action.
     */
    @JvmField
    internal val quizSubscriptionScreenPreview: @Composable () -> Unit = {
        QuizSubscriptionScreen(
            uiState = QuizSubscriptionUiState(),
            onAction = {},
        )
    }
}
