/*
 * Carries the server's JSON summary of a finished quiz game, which Gson parses into display texts,
 * an image URL, buttons and a nested Result score.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizFinishGameApiModel(
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("result")
    val result: Result?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
) {

    /**
     * Gson fills correctAnswers from the JSON key correctAnswer, in the singular, because parsing
     * follows the annotation string and not the property name; Result is a plain class, so it
     * lacks data-class equals and copy.
     */
    class Result(
        @SerializedName("text")
        val text: String?,
        @SerializedName("correctAnswer")
        val correctAnswers: Int?
    )
}
