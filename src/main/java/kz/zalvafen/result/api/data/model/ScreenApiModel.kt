/*
 * Holds a screen's title, subtitle, icon link and button list as Gson parses them from JSON.
 */
package kz.zalvafen.result.api.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Every field may be null, including the button list.
 */
class ScreenApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
)
