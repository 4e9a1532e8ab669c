/*
 * Gson maps one default roaming service with its id, title, subtitle, enabled flag, optional
 * button text and bottom sheet data.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.roaming.impl.data.model.common.RoamingBottomSheetApiModel

data class DefaultServiceApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("buttonSheet")
    val bottomSheet: RoamingBottomSheetApiModel,
    @SerializedName("buttonText")
    val buttonText: String?,
)
