/*
 * Immutable screen state whose defaults describe the first frame: empty texts, monthTimer 0, the
 * Initial tab, no daily, monthly or history data, and Loading; being a data class, it gets copy
 * and value-based equals.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

internal data class QuizRatingUiState(
    val title: String = String.empty,
    val description: String = String.empty,
    val dayTimer: String = String.empty,
    val monthTimer: Int = 0,
    val tabState: QuizRatingTabState = QuizRatingTabState.Initial,
    val daily: QuizRating.RatingPeriod? = null,
    val monthly: QuizRating.RatingPeriod? = null,
    val history: QuizRating.PrizeHistory? = null,
    val lceState: LCEState = LCEState.Loading,
)
