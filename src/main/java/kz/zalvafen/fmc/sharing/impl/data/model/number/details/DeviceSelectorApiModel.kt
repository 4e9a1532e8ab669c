/*
 * Gson maps a selector object here, made of a title, DeviceOptionApiModel options and
 * ButtonApiModel buttons. Any of the three may be null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class DeviceSelectorApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("options") val options: List<DeviceOptionApiModel>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
)
