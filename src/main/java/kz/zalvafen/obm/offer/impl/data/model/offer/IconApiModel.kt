/*
 * Gson model of one icon; the JSON key "icon" fills the url property.
 */
package kz.zalvafen.obm.offer.impl.data.model.offer

import com.google.gson.annotations.SerializedName

internal class IconApiModel(
    @SerializedName("icon") val url: String?,
    @SerializedName("iconName") val iconName: String?,
)
