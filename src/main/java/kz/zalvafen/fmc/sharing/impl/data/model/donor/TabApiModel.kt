/*
 * Gson model of a tab: a nullable code and a nullable title.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class TabApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
)
