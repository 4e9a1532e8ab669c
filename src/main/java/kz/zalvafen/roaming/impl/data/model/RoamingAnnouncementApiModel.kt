/*
 * Holds a roaming announcement read by Gson from JSON: icon, title, subtitle and buttons, each
 * nullable, since absent keys stay null.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.roaming.impl.data.model.common.RoamingButtonApiModel

class RoamingAnnouncementApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttons") val buttons: List<RoamingButtonApiModel>?,
)
