/*
 * Holds the server's JSON offer of an extra quiz attempt, which Gson fills by matching each
 * @SerializedName key.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Every field is nullable, so callers must handle any key missing from the response.
 */
internal data class QuizExtraAttemptApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buyInfo")
    val buyInfo: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
)
