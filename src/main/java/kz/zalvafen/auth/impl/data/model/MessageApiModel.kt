/*
 * Gson reads one optional "message" field, which stays null when absent.
 */
package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

class MessageApiModel(
    @SerializedName(KEY_MESSAGE) val message: String?
)

private const val KEY_MESSAGE = "message"
