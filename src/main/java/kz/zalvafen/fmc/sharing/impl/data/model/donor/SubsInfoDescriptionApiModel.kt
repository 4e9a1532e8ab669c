/*
 * Gson model of one description entry inside a subscription info block, with title, subtitle, icon
 * and code.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class SubsInfoDescriptionApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("code") val code: String?,
)
