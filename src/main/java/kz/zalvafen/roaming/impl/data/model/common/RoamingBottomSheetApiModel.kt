package kz.zalvafen.roaming.impl.data.model.common

import com.google.gson.annotations.SerializedName

/**
 * A bottom sheet with a title, a subtitle and its buttons; any field is null when its key is absent.
 */
class RoamingBottomSheetApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttons") val buttons: List<RoamingButtonApiModel?>?,
)
