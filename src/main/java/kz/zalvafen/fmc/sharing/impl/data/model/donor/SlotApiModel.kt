/*
 * Gson model of one slot: title, code and device type, each null when absent.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class SlotApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("deviceType") val deviceType: String?,
)
