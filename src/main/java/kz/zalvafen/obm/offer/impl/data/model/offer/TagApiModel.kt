/*
 * Gson model of one offer tag with its title and color.
 */
package kz.zalvafen.obm.offer.impl.data.model.offer

import com.google.gson.annotations.SerializedName

internal class TagApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: String?,
)
