/*
 * Gson model of the number-details footer: title, subtitle, icon and URL, each null when absent.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName

data class NumberDetailsFooterApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("url") val url: String?,
)
