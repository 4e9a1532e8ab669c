/*
 * Gson model for scoring-status content: a title, a subtitle, an icon URL and a shared button
 * model.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * SerializedName reads the JSON key "subtitle" into subTitle, so renaming the property does not
 * change parsing.
 */
data class ScoringStatusContentApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("button")
    val button: ButtonApiModel?
)
