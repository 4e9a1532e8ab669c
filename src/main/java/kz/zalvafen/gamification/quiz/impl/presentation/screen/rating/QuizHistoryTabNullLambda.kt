package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

// Default content type: no item declares one.
internal object QuizHistoryTabNullLambda : Function1<QuizRating.Prize, Nothing?> {
    /**
     * Every prize maps to null, so all history rows share one content type.
     */
    override fun invoke(item: QuizRating.Prize): Nothing? {
        return null
    }
}
