package kz.talrevia.settings.impl.data.model.imei.attached

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * The devices registered to the number, with the page's texts, buttons and info bottom sheet.
 * Every field is nullable because Gson can leave absent JSON keys, and list entries, as null.
 */
data class ImeiMyDevicesApiModel(
    @SerializedName("state") val state: String?,
    @SerializedName("iconInfo") val iconInfo: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    @SerializedName("bottomSheet") val bottomSheet: BottomSheet?,
    @SerializedName("devices") val devices: List<Device?>?,
) {

    data class BottomSheet(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
        @SerializedName("options") val options: List<Option?>?,
    )

    data class Option(
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: String?,
    )

    data class Device(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("imei") val imei: String?,
    )
}
