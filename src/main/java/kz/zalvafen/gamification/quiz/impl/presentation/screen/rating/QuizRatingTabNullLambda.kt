package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

// Default content type: no item declares one.
internal object QuizRatingTabNullLambda : Function1<QuizRating.Player, Nothing?> {
    /**
     * Every player maps to null, so all rating rows share one content type.
     */
    override fun invoke(item: QuizRating.Player): Nothing? {
        return null
    }
}
