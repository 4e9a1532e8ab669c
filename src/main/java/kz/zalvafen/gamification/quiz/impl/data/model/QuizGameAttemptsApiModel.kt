/*
 * Maps the JSON response for a quiz attempts screen through Gson: header texts and image, two
 * flags, an attempt counter, daily and monthly places, buttons, a public offer screen, prizes and
 * a streak. Each key is bound through SerializedName, so a Kotlin property can be renamed without
 * changing the JSON. Every property is nullable, so a key the response leaves out simply becomes
 * null and callers must supply their own fallbacks.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizGameAttemptsApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("isFirstTime") val isFirstTime: Boolean?,
    @SerializedName("isSubscribed") val isSubscribed: Boolean?,
    @SerializedName("attempt") val attempt: Attempt?,
    @SerializedName("place") val place: Place?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    @SerializedName("publicOfferScreen") val publicOfferScreen: PublicOfferScreen?,
    @SerializedName("prizes") val prizes: List<Prize>?,
    @SerializedName("streak") val streak: Streak?,
) {

    /**
     * quantity is an Int, but timerAttempts is a String, so any timer value is passed on as text
     * and not parsed here.
     */
    internal class Attempt(
        @SerializedName("title") val title: String?,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("timerAttempts") val timerAttempts: String?,
    )

    /**
     * Holds its own buttons list, separate from the top-level buttons of the response.
     */
    internal class PublicOfferScreen(
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("publicOffer") val publicOffer: String?,
        @SerializedName("publicOfferUrl") val publicOfferUrl: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )

    /**
     * The daily and monthly places share the Score shape, and the score is kept as a String, not a
     * number.
     */
    internal class Place(
        @SerializedName("title") val title: String?,
        @SerializedName("dailyPlace") val dailyPlace: Score?,
        @SerializedName("monthlyPlace") val monthlyPlace: Score?,
    ) {
        internal class Score(
            @SerializedName("text") val text: String?,
            @SerializedName("score") val score: String?,
        )
    }

    internal class Streak(
        @SerializedName("title") val title: String?,
        @SerializedName("currentStreak") val currentStreak: String?,
        @SerializedName("items") val items: List<StreakItem>?,
    ) {
        /**
         * isHighlighted is null, not false, when the key is missing.
         */
        internal class StreakItem(
            @SerializedName("iconUrl") val iconUrl: String?,
            @SerializedName("isHighlighted") val isHighlighted: Boolean?,
        )
    }

    internal class Prize(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )
}
