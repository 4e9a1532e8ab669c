package kz.zalvafen.obm.offer.impl.data.model.common

import com.google.gson.annotations.SerializedName

/**
 * Gson model wrapping a single nullable message text from a response.
 */
internal class MessageApiModel(
    @SerializedName("message") val message: String?,
)
