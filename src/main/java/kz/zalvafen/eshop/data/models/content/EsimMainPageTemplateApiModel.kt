/*
 * Holds an eSIM main page read by Gson: a header with an image, title, description and
 * availability flag, plus a list of page items.
 */
package kz.zalvafen.eshop.data.models.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key isEnabled fills isEsimAvailable, so renaming the property leaves parsing unchanged.
 */
@Keep
data class EsimMainPageTemplateApiModel(
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("isEnabled")
    val isEsimAvailable: Boolean?,
    @SerializedName("items")
    val items: List<PageItem>?,
) {
    /**
     * Each item keeps section and type as raw strings, with no mapping applied here.
     */
    @Keep
    data class PageItem(
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("section")
        val section: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("description")
        val description: String?
    )
}
