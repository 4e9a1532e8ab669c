/*
 * Gson model of one offer button: its label, action and type, kept as raw nullable strings.
 */
package kz.zalvafen.obm.offer.impl.data.model.common

import com.google.gson.annotations.SerializedName

internal class OfferButtonApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("type") val type: String?,
)
