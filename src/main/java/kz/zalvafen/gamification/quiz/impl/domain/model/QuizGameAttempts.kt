/*
 * Holds quiz attempt screen content as immutable values: text, image URLs, buttons and counts,
 * grouped into nested records for attempts, places, the public offer, prizes and an optional
 * streak. The code contains no parsing or validation. Its only behaviour is in StreakItem, which
 * picks an icon size from its highlight flag.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

/**
 * Streak is nullable, so any reader must handle a missing streak section; every other field is
 * required.
 */
data class QuizGameAttempts(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val isFirstTime: Boolean,
    val isSubscribed: Boolean,
    val attempt: Attempt,
    val place: Place,
    val buttons: List<Button>,
    val publicOfferScreen: PublicOfferScreen,
    val prizes: List<Prize>,
    val streak: Streak?
) {
    data class Attempt(
        val title: String,
        val quantity: Int,
        val timerAttempts: String
    )

    data class Place(
        val title: String,
        val dailyPlace: Score,
        val monthlyPlace: Score
    ) {
        /**
         * Score is kept as a String, so nothing here orders or compares places numerically.
         */
        data class Score(
            val text: String,
            val score: String
        )
    }

    data class PublicOfferScreen(
        val imageUrl: String,
        val subtitle: String,
        val description: String,
        val publicOffer: String,
        val publicOfferUrl: String,
        val buttons: List<Button>
    )

    data class Prize(
        val title: String,
        val description: String,
        val buttons: List<Button>
    )

    data class Streak(
        val title: String,
        val currentStreak: String,
        val items: List<StreakItem>
    ) {
        data class StreakItem(
            val iconUrl: String,
            val isHighlighted: Boolean
        ) {
            /**
             * A highlighted item returns 36 and any other returns 24; the code does not state a
             * unit.
             */
            fun iconSize(): Int = if (isHighlighted) HIGHLIGHTED_ICON_SIZE else DEFAULT_ICON_SIZE

            /**
             * The companion is private, so callers can only get a size through iconSize.
             */
            private companion object {
                const val DEFAULT_ICON_SIZE = 24
                const val HIGHLIGHTED_ICON_SIZE = 36
            }
        }
    }
}
