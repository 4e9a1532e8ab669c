/*
 * Gson maps the JSON link and id keys to epayLink and replenishmentId.
 */
package kz.zalvafen.mfs.common.data.model

import com.google.gson.annotations.SerializedName

internal data class AddCardLinkResponse(
    @SerializedName("link")
    val epayLink: String,
    @SerializedName("id")
    val replenishmentId: String
)
