package kz.talrevia.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * A response that carries only a message to show. An absent "message" key deserializes to null.
 */
data class MessageApiModel(
    @SerializedName("message")
    val message: String?,
)
