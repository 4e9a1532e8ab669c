/*
 * Gson-bound shape of one television entry, with a channel list, its heading texts, and a link
 * with its label.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TelevisionApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("channelsTitle")
    val channelsTitle: String?,
    @SerializedName("channelsSubtitle")
    val channelsSubtitle: String?,
    @SerializedName("channels")
    val channels: List<TvChannelApiModel?>?,
    @SerializedName("urlText")
    val urlText: String?,
    @SerializedName("url")
    val url: String?,
)
