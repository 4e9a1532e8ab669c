/*
 * Gson fills this data class from JSON keys id, type, label, text and sequence; label and text are
 * text elements, and any missing key stays null.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class FaqApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("label") val label: TextApiModel?,
    @SerializedName("text") val text: TextApiModel?,
    @SerializedName("sequence") val sequence: Int?
)
