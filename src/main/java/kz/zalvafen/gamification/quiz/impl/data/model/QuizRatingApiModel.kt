/*
 * Describes the JSON of a quiz rating response as read by Gson: a title and description, daily and
 * monthly RatingPeriod blocks, and a PrizeHistory block. Every property is nullable, so a key
 * missing from the JSON leaves its property null, and any code mapping this model must handle
 * that.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizRatingApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("daily") val daily: RatingPeriod?,
    @SerializedName("monthly") val monthly: RatingPeriod?,
    @SerializedName("prizeHistory") val prizeHistory: PrizeHistory?,
) {
    /**
     * This is a plain class, not a data class, so its equality is by reference. The outer data
     * class's equals and hashCode therefore compare daily and monthly by identity.
     */
    class RatingPeriod(
        @SerializedName("tabName") val tabName: String?,
        @SerializedName("players") val players: List<Player>?,
        @SerializedName("currentPlace") val currentPlace: Player?,
    )

    /**
     * currentPlace reuses this same shape alongside the entries in players.
     */
    class Player(
        @SerializedName("place") val place: Int?,
        @SerializedName("msisdn") val msisdn: String?,
        @SerializedName("subscriberId") val subscriberId: Long?,
        @SerializedName("score") val score: Int?,
        @SerializedName("goalCard") val goalCard: GoalCard?,
    )

    class GoalCard(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )

    class PrizeHistory(
        @SerializedName("tabName") val tabName: String?,
        @SerializedName("prizes") val prizes: List<Prize>?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )

    class Prize(
        @SerializedName("place") val place: String?,
        @SerializedName("prizeType") val prizeType: String?,
        @SerializedName("reward") val reward: String?,
        @SerializedName("prizeDate") val prizeDate: String?,
    )
}
