package kz.talrevia.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * A button as the server sends it. Gson leaves absent keys null, so every field is nullable.
 */
@Deprecated("Use kz.zalvafen.core.api.model.button.ButtonApiModel")
data class ClassicButtonApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
)
