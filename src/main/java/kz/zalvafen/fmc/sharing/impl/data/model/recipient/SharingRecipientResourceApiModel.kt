/*
 * Gson model of one recipient resource row: title, subtitle, code and icon, all nullable.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.recipient

import com.google.gson.annotations.SerializedName

data class SharingRecipientResourceApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("icon") val icon: String?,
)
