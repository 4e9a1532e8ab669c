/*
 * Gson model of an offer's highlight label together with its color and icon URL, all nullable.
 */
package kz.zalvafen.obm.offer.impl.data.model.offer

import com.google.gson.annotations.SerializedName

internal class HighlightApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
)
