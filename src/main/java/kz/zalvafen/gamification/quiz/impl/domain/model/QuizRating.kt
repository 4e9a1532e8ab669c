/*
 * Models a quiz rating screen: daily and monthly leaderboards that each carry the viewer's own
 * entry, plus a prize history with buttons.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class QuizRating(
    val title: String,
    val description: String,
    val daily: RatingPeriod,
    val monthly: RatingPeriod,
    val prizeHistory: PrizeHistory
) {
    data class RatingPeriod(
        val tabName: String,
        val players: List<Player>,
        val currentPlace: Player
    ) {
        /**
         * Place 0 never counts; with QUIZ_LEADERBOARD_SIZE 3, place 5 gives true and place 2 gives
         * false.
         */
        val isOrdinaryRank: Boolean = currentPlace.place != 0 && currentPlace.place > QUIZ_LEADERBOARD_SIZE
        /**
         * Matches by place number only, so any listed player who shares that place makes this
         * true.
         */
        val isAmongLeaders: Boolean = players.map { it.place }.contains(currentPlace.place)
        /**
         * True for lists of three or fewer players, including an empty list.
         */
        val isNoRating: Boolean = players.count() <= QUIZ_LEADERBOARD_SIZE
    }

    data class PrizeHistory(
        val tabName: String,
        val prizes: List<Prize>,
        val buttons: List<Button>
    )

    data class Prize(
        val place: String,
        val prizeType: PrizeType,
        val reward: String,
        val prizeDate: String
    )

    data class Player(
        val place: Int,
        val msisdn: String,
        val subscriberId: Long,
        val score: Int,
        val goalCard: GoalCard?
    )

    data class GoalCard(
        val title: String,
        val description: String,
        val buttons: List<Button>
    )

    enum class PrizeType(val value: String) {
        MONEY("money"),
        OFFER("offer"),
        UNKNOWN("unknown")
    }

}
