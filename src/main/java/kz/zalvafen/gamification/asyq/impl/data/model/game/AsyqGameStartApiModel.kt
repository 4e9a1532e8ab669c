/*
 * Gson reads a single nullable session id, which is null when the key is absent.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.game

import com.google.gson.annotations.SerializedName

internal data class AsyqGameStartApiModel(
    @SerializedName("gameSessionId")
    val gameSessionId: String?
)
