package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizLoadingStateWidget

/**
 * Each lambda is created once and held in this object, so every caller reuses the same instance
 * instead of allocating a new one.
 */
internal object ComposableSingletonsQuizRewardsScreen {

    // Content shown while the rewards are loading
    val loadingContent: @Composable () -> Unit = {
        QuizLoadingStateWidget()
    }

    // Rewards screen with an empty state and a no-op action handler
    val previewContent: @Composable () -> Unit = {
        QuizRewardsScreen(
            uiState = QuizRewardsUiState(),
            onAction = remember { { _: QuizRewardsAction -> } }
        )
    }
}
