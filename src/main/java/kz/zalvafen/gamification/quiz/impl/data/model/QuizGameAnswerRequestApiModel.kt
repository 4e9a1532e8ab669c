/*
 * Request body that carries the player's chosen answer for one question, which Gson serializes to
 * JSON.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * questionId is required, while answerId is nullable.
 */
internal data class QuizGameAnswerRequestApiModel(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("answerId")
    val answerId: String?
)
