package kz.zalvafen.roaming.impl.data.model.service

import com.google.gson.annotations.SerializedName
import kz.zalvafen.roaming.impl.data.model.common.RoamingButtonApiModel

/**
 * The answer to a plug, unplug or reconnect: a message to show and its buttons.
 */
class ServiceConnectionApiModel(
    @SerializedName("message") val message: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("buttons") val buttons: List<RoamingButtonApiModel?>?,
)
