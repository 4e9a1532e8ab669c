/*
 * Gson model of quiz streak info: an image, a title, a subtitle, buttons and a list of Rule rows.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizStreakInfoApiModel(
    @SerializedName("imgUrl") val imgUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("rules") val rules: List<Rule>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
) {
    /**
     * points is read as a string, not a number.
     */
    class Rule(
        @SerializedName("text") val text: String?,
        @SerializedName("points") val points: String?,
    )
}
