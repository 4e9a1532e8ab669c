/*
 * Immutable domain model for a quiz reward screen: a title, labels for daily and monthly tabs, the
 * reward entries, action buttons and a banner that may be null.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

const val FIRST_PLACE = 1
const val SECOND_PLACE = 2

data class QuizReward(
    val title: String,
    val dailyTabName: String,
    val monthlyTabName: String,
    val rewards: List<Reward>,
    val buttons: List<Button>,
    val banner: Banner?
) {
    data class Reward(
        val sort: Int,
        val type: Type,
        val place: String,
        val reward: String
    ) {
        enum class Type(val value: String) {
            DAILY("daily"),
            MONTHLY("monthly"),
            UNKNOWN("unknown")
        }

        /**
         * Checks the numeric sort against FIRST_PLACE, not the place text, so an entry with sort 1
         * counts as first whatever its place string says.
         */
        fun isFirstPlace(): Boolean {
            return sort == FIRST_PLACE
        }
    }

    data class Banner(
        val title: String,
        val subtitle: String,
        val imgUrl: String,
        val action: String,
        val deeplink: String
    )
}
