/*
 * Turns a per-item key function into a per-index one by looking up items[index] and returning
 * key's non-null result for that prize.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

internal class QuizHistoryTabKeyLambda(
    private val key: Function1<@ParameterName(name = "item") QuizRating.Prize, Any>,
    private val items: List<QuizRating.Prize>
) : Function1<@ParameterName(name = "index") Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
