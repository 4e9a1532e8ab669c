/*
 * Works like the prize version but for players: invoke returns contentType applied to
 * items[index], and that result may be null.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

internal class QuizRatingTabContentTypeLambda(
    private val contentType: Function1<@ParameterName(name = "item") QuizRating.Player, Any?>,
    private val items: List<QuizRating.Player>
) : Function1<@ParameterName(name = "index") Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
