/*
 * Gson shape of a success screen: a title, an optional subtitle and icon, and a nullable list of
 * buttons that may themselves be null.
 */
package kz.zalvafen.success.api.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class ScreenApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?
)
