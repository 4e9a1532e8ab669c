/*
 * Turns the quiz attempts response wrapper into the QuizGameAttempts domain model, reading every
 * field from its nullable data payload. The map method builds the top level and hands each nested
 * block to a private helper. Button lists at the top level, on the offer screen and on each prize
 * go through the injected ButtonApiModelMapper. Missing text becomes an empty string, missing
 * flags false and missing counts 0. The helpers keep no state, so the order of their calls does
 * not matter.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameAttemptsApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts

internal class QuizGameAttemptsApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<QuizGameAttemptsApiModel>, QuizGameAttempts>() {

    /**
     * With a null data payload the result still builds, with empty text, false flags, empty lists
     * and default nested blocks; only streak comes out null.
     */
    override fun map(from: DataApiModel<QuizGameAttemptsApiModel>): QuizGameAttempts {
        return QuizGameAttempts(
            title = from.data?.title.orEmpty(),
            subtitle = from.data?.subtitle.orEmpty(),
            imageUrl = from.data?.imageUrl.orEmpty(),
            isFirstTime = from.data?.isFirstTime ?: false,
            isSubscribed = from.data?.isSubscribed ?: false,
            attempt = mapQuizAttempt(from.data?.attempt),
            place = mapQuizPlace(from.data?.place),
            buttons = from.data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) } ?: emptyList(),
            publicOfferScreen = mapPublicOfferScreen(from.data?.publicOfferScreen),
            prizes = from.data?.prizes?.mapNotNull { mapPrize(it) } ?: emptyList(),
            streak = mapStreak(from.data?.streak)
        )
    }

    /**
     * Never returns null: an absent block gives an Attempt with quantity 0 and an empty title and
     * timerAttempts.
     */
    private fun mapQuizAttempt(from: QuizGameAttemptsApiModel.Attempt?): QuizGameAttempts.Attempt {
        return QuizGameAttempts.Attempt(
            title = from?.title.orEmpty(),
            quantity = from?.quantity ?: 0,
            timerAttempts = from?.timerAttempts.orEmpty()
        )
    }

    /**
     * Both Score objects are always built, so a missing place block, or just its daily or monthly
     * part, gives a Score with empty text and score.
     */
    private fun mapQuizPlace(from: QuizGameAttemptsApiModel.Place?): QuizGameAttempts.Place {
        return QuizGameAttempts.Place(
            title = from?.title.orEmpty(),
            dailyPlace = QuizGameAttempts.Place.Score(
                text = from?.dailyPlace?.text.orEmpty(),
                score = from?.dailyPlace?.score.orEmpty()
            ),
            monthlyPlace = QuizGameAttempts.Place.Score(
                text = from?.monthlyPlace?.text.orEmpty(),
                score = from?.monthlyPlace?.score.orEmpty()
            )
        )
    }

    private fun mapPublicOfferScreen(from: QuizGameAttemptsApiModel.PublicOfferScreen?): QuizGameAttempts.PublicOfferScreen {
        return QuizGameAttempts.PublicOfferScreen(
            imageUrl = from?.imageUrl.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            description = from?.description.orEmpty(),
            publicOffer = from?.publicOffer.orEmpty(),
            publicOfferUrl = from?.publicOfferUrl.orEmpty(),
            buttons = from?.buttons?.mapNotNull { buttonApiModelMapper.map(it) } ?: emptyList(),
        )
    }

    /**
     * Returns null only for a null entry, which the mapNotNull in map then drops.
     */
    private fun mapPrize(from: QuizGameAttemptsApiModel.Prize?): QuizGameAttempts.Prize? {
        return from?.let {
            QuizGameAttempts.Prize(
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                buttons = it.buttons?.mapNotNull { button ->
                    buttonApiModelMapper.map(button)
                } ?: emptyList()
            )
        }
    }

    /**
     * Unlike the attempt, place and offer screen, an absent streak stays null instead of becoming
     * an empty one.
     */
    private fun mapStreak(from: QuizGameAttemptsApiModel.Streak?): QuizGameAttempts.Streak? {
        return from?.let {
            QuizGameAttempts.Streak(
                title = it.title.orEmpty(),
                currentStreak = it.currentStreak.orEmpty(),
                items = it.items?.mapNotNull { item ->
                    mapStreakItem(item)
                } ?: emptyList()
            )
        }
    }

    private fun mapStreakItem(from: QuizGameAttemptsApiModel.Streak.StreakItem?): QuizGameAttempts.Streak.StreakItem? {
        return from?.let {
            QuizGameAttempts.Streak.StreakItem(
                iconUrl = it.iconUrl.orEmpty(),
                isHighlighted = it.isHighlighted ?: false
            )
        }
    }
}
