/*
 * Gson request body holding a serviceId, which takes a fixed Long default when no argument is
 * given.
 */
package kz.zalvafen.gamification.quiz.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class QuizPurchaseAttemptRequestApiModel(
    @SerializedName("serviceId") val serviceId: Long? = 416469L,
)
