/*
 * Gson model of a quiz subscription check response: a list of Message entries, each with a code,
 * text and buttons, all nullable.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizSubscriptionCheckApiModel(
    @SerializedName("messages") val messages: List<Message>?,
) {
    class Message(
        @SerializedName("messageCode") val messageCode: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )
}
