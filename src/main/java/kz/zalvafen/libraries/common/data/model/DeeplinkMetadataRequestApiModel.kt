/*
 * Request body of two required UTM strings, serialized by Gson under the keys utmCampaign and
 * utmSource.
 */
package kz.zalvafen.libraries.common.data.model

import com.google.gson.annotations.SerializedName

data class DeeplinkMetadataRequestApiModel(
    @SerializedName("utmCampaign")
    val utmCampaign: String,
    @SerializedName("utmSource")
    val utmSource: String
)
