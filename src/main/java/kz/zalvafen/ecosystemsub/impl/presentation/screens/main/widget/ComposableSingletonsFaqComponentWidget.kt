/*
 * Holds two preview lambdas that render FaqComponentWidget with a placeholder title and three
 * questions whose answers are all String.empty. Each lambda builds its own list with
 * immutableListOf, so the question rows are shown without meaningful answer text.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

/**
 * The title is the literal FaqWidgetPreview rather than a real heading, so that exact text is what
 * the preview displays as the widget's title.
 */
internal val faqComponentWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // Changing the answers here changes only this sample. faqComponentWidgetTalreviaPreview
        // keeps its own copy.
        FaqComponentWidget(
            title = "FaqWidgetPreview",
            questions = immutableListOf(
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = String.empty
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = String.empty
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = String.empty
                )
            )
        )
    }

/**
 * Same arguments as faqComponentWidgetTele2Preview.
 */
internal val faqComponentWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        // Questions are wrapped with immutableListOf. Adding or removing entries here changes only
        // how many rows this second preview shows.
        FaqComponentWidget(
            title = "FaqWidgetPreview",
            questions = immutableListOf(
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = String.empty
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = String.empty
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = String.empty
                )
            )
        )
    }
