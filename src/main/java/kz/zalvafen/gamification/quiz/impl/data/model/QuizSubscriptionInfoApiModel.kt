/*
 * Gson model for the quiz subscription screen data; every field is nullable because Gson leaves
 * keys missing from the JSON as null.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizSubscriptionInfoApiModel(
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
)
