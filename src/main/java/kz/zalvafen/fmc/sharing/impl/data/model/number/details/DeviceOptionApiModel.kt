/*
 * Serves as the element type of DeviceSelectorApiModel.options. All five string properties are
 * nullable, so callers must check each one before use.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName

data class DeviceOptionApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("action") val action: String?
)
