/*
 * Server JSON for a quiz game in progress, holding its id and the current question, and either may
 * be null.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class QuizGameApiModel(
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("question")
    val question: QuizGameQuestionApiModel?
)
