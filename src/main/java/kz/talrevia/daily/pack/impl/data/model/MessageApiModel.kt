package kz.talrevia.daily.pack.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of reconnect and disconnect: only a message to show. An absent key gives null.
 */
data class MessageApiModel(
    @SerializedName("message")
    val message: String?,
)
