/*
 * Gson model for a banner with a non-null title and an optional subtitle.
 */
package kz.talrevia.resource.transfer.impl.data.model.transfer

import com.google.gson.annotations.SerializedName

class ResourceTransferBannerApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?
)
