/*
 * Renders one prize row by passing the prize at the given index to QuizHistoryItem, then drawing a
 * DividerWidget after it.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

internal class QuizHistoryTabItemContent(
    private val items: List<QuizRating.Prize>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val currentPrize = items[index]
        QuizHistoryItem(currentPrize)
        // The divider is drawn after every row, including the last.
        DividerWidget()
    }
}
