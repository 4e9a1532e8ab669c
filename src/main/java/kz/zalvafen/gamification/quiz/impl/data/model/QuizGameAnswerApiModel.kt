/*
 * Holds one answer option parsed from JSON, as an id and its display text.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class QuizGameAnswerApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("text")
    val text: String?
)
