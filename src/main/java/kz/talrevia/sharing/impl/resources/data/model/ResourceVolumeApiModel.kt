/*
 * Gson shape of one volume within a resource: remainResource is a text field separate from
 * remaining, and any missing key becomes null.
 */
package kz.talrevia.sharing.impl.resources.data.model

import com.google.gson.annotations.SerializedName

internal data class ResourceVolumeApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("resourceName") val resourceName: String?,
    @SerializedName("remaining") val remaining: String?,
    @SerializedName("remainResource") val remainResource: String?,
    @SerializedName("remainPercent") val remainPercent: Int?,
    @SerializedName("total") val total: String?,
)
