/*
 * Holds the JSON of a quiz reward response for Gson: tab names for the daily and monthly periods,
 * a list of Reward entries, shared buttons and an optional Banner, all nullable.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizRewardApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("dailyTabName") val dailyTabName: String?,
    @SerializedName("monthlyTabName") val monthlyTabName: String?,
    @SerializedName("rewards") val rewards: List<Reward>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    @SerializedName("banner") val banner: Banner?,
) {
    /**
     * place and reward arrive as strings; only sort is numeric.
     */
    class Reward(
        @SerializedName("sort") val sort: Int?,
        @SerializedName("type") val type: String?,
        @SerializedName("place") val place: String?,
        @SerializedName("reward") val reward: String?,
    )

    /**
     * action and deeplink are read as separate keys, and either may be null.
     */
    class Banner(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("imgUrl") val imgUrl: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("deeplink") val deeplink: String?,
    )
}
