/*
 * Holds two composable lambdas as fields of one object, so each is built once and then reused. One
 * draws QuestionsScreen from a fixed state with two questions, and the other draws Loading.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import androidx.compose.runtime.Composable
import kz.zalvafen.communication.faq.impl.domain.model.Question
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal object `ComposableSingletons$QuestionsScreenKt` {

    /**
     * QuestionsScreen content with two sample questions and a no-op action handler.
     */
    val questionsScreenPreview: @Composable () -> Unit = @Composable {
        // The sample questions have distinct ids, 0 and 1. Because onAction drops every
        // QuestionsAction, clicks in this content change nothing.
        QuestionsScreen(
            uiState = QuestionsUiState(
                title = "title",
                questions = immutableListOf(
                    Question(0, "title", "answer"),
                    Question(1, "title 2", "answer 2"),
                ),
            ),
            onAction = {},
        )
    }

    /**
     * Content showing the Loading composable.
     */
    val loadingContent: @Composable () -> Unit = @Composable {
        Loading()
    }
}
