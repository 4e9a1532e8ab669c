/*
 * Gson-mapped popup with a title, a description and buttons; all three are nullable and stay null
 * when the JSON omits them.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class QuizPopupApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
)
