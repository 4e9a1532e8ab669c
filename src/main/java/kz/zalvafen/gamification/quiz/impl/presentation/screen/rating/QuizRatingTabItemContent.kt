/*
 * Renders one player row by passing the player at index to RatingItem together with the period's
 * current place.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

internal class QuizRatingTabItemContent(
    private val items: List<QuizRating.Player>,
    private val ratingPeriod: QuizRating.RatingPeriod
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val player = items[index]
        // The place comes from ratingPeriod rather than from player, so every row gets the same
        // value.
        RatingItem(player, ratingPeriod.currentPlace.place)
    }
}
