/*
 * Gson-bound single channel, where priority is a nullable Int so a missing value stays null rather
 * than zero.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TvChannelApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("url")
    val url: String?
)
