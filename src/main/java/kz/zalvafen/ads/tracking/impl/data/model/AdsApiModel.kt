/*
 * Gson request body that pairs an optional advertising ID with an OS version string.
 */
package kz.zalvafen.ads.tracking.impl.data.model

import com.google.gson.annotations.SerializedName

data class AdsApiModel(
    @SerializedName("advertisingId")
    val advertisingId: String?,
    @SerializedName("osVersion")
    val osVersion: String,
)
