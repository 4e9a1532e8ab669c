/*
 * Gson model of one offer resource, read from "mainItem" and "itemDetails".
 */
package kz.zalvafen.obm.offer.impl.data.model.offer

import com.google.gson.annotations.SerializedName

internal class ResourceApiModel(
    @SerializedName("mainItem") val name: String?,
    @SerializedName("itemDetails") val detail: String?,
)
