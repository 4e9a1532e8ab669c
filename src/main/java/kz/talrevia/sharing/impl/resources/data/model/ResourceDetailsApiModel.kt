/*
 * Gson shape of one resource's details: remainPercent is an integer, the amounts arrive as text,
 * and missing keys become null.
 */
package kz.talrevia.sharing.impl.resources.data.model

import com.google.gson.annotations.SerializedName

internal data class ResourceDetailsApiModel(
    @SerializedName("remaining") val remaining: String?,
    @SerializedName("total") val total: String?,
    @SerializedName("resourceName") val resourceName: String?,
    @SerializedName("remainPercent") val remainPercent: Int?,
    @SerializedName("volumes") val volumes: List<ResourceVolumeApiModel>?,
)
