/*
 * Gson-mapped quiz question with its id, number, text, last-question flag and answers; every field
 * is nullable, so absent keys become null.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class QuizGameQuestionApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("number") val number: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("isLastQuestion") val isLastQuestion: Boolean?,
    @SerializedName("answers") val answers: List<QuizGameAnswerApiModel>?,
)
