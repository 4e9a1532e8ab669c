/*
 * Gson wrapper for one message string, null when the JSON key is absent.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class MessageApiModel(
    @SerializedName("message")
    val message: String?
)
