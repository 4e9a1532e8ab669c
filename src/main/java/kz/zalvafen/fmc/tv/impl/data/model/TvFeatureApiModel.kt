/*
 * Gson-bound TV feature entry with code, icon, title and description, all of them nullable.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TvFeatureApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
