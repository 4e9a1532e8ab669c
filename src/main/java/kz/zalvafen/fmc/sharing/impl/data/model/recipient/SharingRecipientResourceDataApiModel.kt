/*
 * Gson model that pairs a resource type string with its details object; either one may be null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.recipient

import com.google.gson.annotations.SerializedName

data class SharingRecipientResourceDataApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: SharingRecipientResourceDetailsApiModel?,
)
