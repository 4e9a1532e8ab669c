/*
 * Gson-bound TV button, in which each JSON key matches its property name and any key may be
 * missing.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TvButtonApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("action")
    val action: String?
)
