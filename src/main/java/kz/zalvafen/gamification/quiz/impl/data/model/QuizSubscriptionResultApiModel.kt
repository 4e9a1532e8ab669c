/*
 * Gson model for the reply to enabling or disabling a quiz subscription, with screen content plus
 * optional nested snackbar and popup blocks; every field is nullable since keys missing from the
 * JSON stay null.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizSubscriptionResultApiModel(
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("snackbar")
    val snackbar: Snackbar?,
    @SerializedName("popup")
    val popup: Popup?,
) {
    class Snackbar(
        @SerializedName("message")
        val message: String?,
    )

    /**
     * The popup has its own buttons list, separate from the top-level buttons of the result.
     */
    class Popup(
        @SerializedName("title")
        val title: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?,
    )
}
