/*
 * Closed set of tab contents: Initial holds no data, Daily and Monthly each wrap a rating period,
 * and History wraps the prize history.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

internal sealed interface QuizRatingTabState {
    object Initial : QuizRatingTabState

    class Monthly(val info: QuizRating.RatingPeriod) : QuizRatingTabState
    class Daily(val info: QuizRating.RatingPeriod) : QuizRatingTabState

    class History(val history: QuizRating.PrizeHistory) : QuizRatingTabState
}
