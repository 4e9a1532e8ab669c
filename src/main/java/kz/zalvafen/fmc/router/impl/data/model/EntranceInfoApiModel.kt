/*
 * Gson-mapped page content with texts, an image string, an optional maxSymbol integer and an
 * optional list of EntranceButtonApiModel entries; every field is nullable.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

data class EntranceInfoApiModel(
    @SerializedName("pageName")
    val pageName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("placeholderText")
    val placeholderText: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("maxSymbol")
    val maxSymbol: Int?,
    @SerializedName("buttons")
    val buttons: List<EntranceButtonApiModel>?,
)
