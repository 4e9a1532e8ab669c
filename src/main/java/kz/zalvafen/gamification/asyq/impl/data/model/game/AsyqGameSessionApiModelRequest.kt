/*
 * Gson writes this as a JSON body keyed gameSessionId, score, sequence and duration.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.game

import com.google.gson.annotations.SerializedName

/**
 * No property is nullable, so every key is sent.
 */
internal data class AsyqGameSessionApiModelRequest(
    @SerializedName("gameSessionId")
    val gameSessionId: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("duration")
    val duration: Int
)
