/*
 * Builds the QuizRating domain model from the rating response wrapper: a title and description,
 * daily and monthly leaderboard periods, and the prize history. Each period maps its player list
 * and the current place through the same player helper. Goal cards and button lists go through the
 * injected ButtonApiModelMapper, and prize types are matched against the PrizeType enum. Missing
 * values become empty strings, 0 or empty lists; only a goal card can come out null.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizRatingApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

internal class QuizRatingApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<QuizRatingApiModel>, QuizRating>() {

    override fun map(from: DataApiModel<QuizRatingApiModel>): QuizRating {
        return QuizRating(
            title = from.data?.title.orEmpty(),
            description = from.data?.description.orEmpty(),
            daily = mapRatingPeriod(from.data?.daily),
            monthly = mapRatingPeriod(from.data?.monthly),
            prizeHistory = mapHistory(from.data?.prizeHistory)
        )
    }

    private fun mapRatingPeriod(from: QuizRatingApiModel.RatingPeriod?): QuizRating.RatingPeriod {
        return QuizRating.RatingPeriod(
            tabName = from?.tabName.orEmpty(),
            players = mapPlayers(from?.players),
            currentPlace = mapPlayer(from?.currentPlace)
        )
    }

    private fun mapPlayers(from: List<QuizRatingApiModel.Player>?): List<QuizRating.Player> {
        return from?.mapNotNull { mapPlayer(it) } ?: emptyList()
    }

    private fun mapPlayer(from: QuizRatingApiModel.Player?): QuizRating.Player {
        return QuizRating.Player(
            place = from?.place ?: 0,
            msisdn = from?.msisdn.orEmpty(),
            subscriberId = from?.subscriberId ?: 0,
            score = from?.score ?: 0,
            goalCard = mapGoalCard(from?.goalCard)
        )
    }

    /**
     * Yields null both when the card is absent and when its title is empty or only whitespace; for
     * example, a title of three spaces drops the whole card along with its description and
     * buttons.
     */
    private fun mapGoalCard(from: QuizRatingApiModel.GoalCard?): QuizRating.GoalCard? {
        return from?.let {
            val title = it.title.orEmpty()
            when {
                title.isBlank() -> null
                else -> QuizRating.GoalCard(
                    title = title,
                    description = it.description.orEmpty(),
                    buttons = it.buttons?.mapNotNull { button ->
                        buttonApiModelMapper.map(button)
                    } ?: emptyList(),
                )
            }
        }
    }

    private fun mapHistory(from: QuizRatingApiModel.PrizeHistory?): QuizRating.PrizeHistory {
        return QuizRating.PrizeHistory(
            tabName = from?.tabName.orEmpty(),
            prizes = from?.prizes?.mapNotNull { mapPrize(it) } ?: emptyList(),
            buttons = from?.buttons?.mapNotNull { buttonApiModelMapper.map(it) } ?: emptyList(),
        )
    }

    private fun mapPrize(from: QuizRatingApiModel.Prize?): QuizRating.Prize {
        return QuizRating.Prize(
            place = from?.place.orEmpty(),
            prizeType = mapPrizeType(from?.prizeType.orEmpty()),
            reward = from?.reward.orEmpty(),
            prizeDate = from?.prizeDate.orEmpty()
        )
    }

    /**
     * Uses an exact, case-sensitive match on each entry's value. A missing prizeType reaches here
     * as an empty string, and any value with no matching entry becomes UNKNOWN.
     */
    fun mapPrizeType(value: String): QuizRating.PrizeType {
        return QuizRating.PrizeType.entries.find { it.value == value } ?: QuizRating.PrizeType.UNKNOWN
    }
}
