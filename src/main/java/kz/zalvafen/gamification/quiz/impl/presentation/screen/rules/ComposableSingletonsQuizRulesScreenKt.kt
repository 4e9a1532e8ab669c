package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizLoadingStateWidget

// Shared composable lambdas of the rules screen: the loading content and the screen preview
internal object ComposableSingletonsQuizRulesScreenKt {

    /**
     * Held in a val, so every use shares one lambda instance across recompositions.
     */
    val loadingStateLambda: @Composable () -> Unit = {
        QuizLoadingStateWidget()
    }

    /**
     * Renders with default state, and actions are ignored.
     */
    val quizRulesScreenLambda: @Composable () -> Unit = {
        QuizRulesScreen(uiState = QuizRulesUiState(), onAction = {})
    }
}
