/*
 * Gson-mapped response with a plain message and an optional popup. The popup adds a messageCode
 * next to its title, description and buttons, and every field is nullable.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizPurchaseAttemptApiModel(
    @SerializedName("message") val message: String?,
    @SerializedName("popup") val popup: Popup?,
) {
    internal class Popup(
        @SerializedName("messageCode") val messageCode: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )
}
