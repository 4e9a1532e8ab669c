package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.zalvafen.libraries.common.data.model.TextApiModel

/**
 * e.g
 * {
 *    "title": text element
 *    "description": text element,
 *    "price": number,
 *    "items": list of PageItem
 *    "isEnabled": boolean
 *    "image": uri
 * }
 */
data class EsimMainPageTemplateApiModel(
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: TextApiModel?,
    @SerializedName("description") val description: TextApiModel?,
    @SerializedName("isEnabled") val isEsimAvailable: Boolean?,
    @SerializedName("items") val items: List<PageItem>?,
    @SerializedName("price") val price: BigDecimal?
) {
    /**
     * e.g
     * {
     *     "icon": string,
     *     "section": text element,
     *     "description": text element,
     *     "type": string
     * }
     */
    data class PageItem(
        @SerializedName("icon") val icon: String?,
        @SerializedName("section") val section: TextApiModel?,
        @SerializedName("type") val type: String?,
        @SerializedName("description") val description: TextApiModel?
    )
}
