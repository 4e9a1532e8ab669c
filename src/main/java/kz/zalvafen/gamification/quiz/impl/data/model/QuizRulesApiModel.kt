/*
 * Gson model of a quiz rules response: a title and a list of Rule items, each an icon URL with its
 * text.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class QuizRulesApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("rules") val rules: List<Rule>?,
) {
    class Rule(
        @SerializedName("iconUrl") val iconUrl: String?,
        @SerializedName("text") val text: String?,
    )
}
