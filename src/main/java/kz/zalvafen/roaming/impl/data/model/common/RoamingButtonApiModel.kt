package kz.zalvafen.roaming.impl.data.model.common

import com.google.gson.annotations.SerializedName

/**
 * A button of a roaming sheet or card; any field is null when its key is absent.
 */
class RoamingButtonApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("type") val type: String?,
)
