/*
 * Gson model for a rent-router day-delivery content block. It holds a card's titles, description,
 * image, color, button text and show flag, plus a nested detailed page with its own titles,
 * description and redirect link.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName

data class RentRouterDayDeliveryTemplateApiModel(
    @SerializedName("buttonTitle")
    val buttonTitle: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("detailedPage")
    val detailedPage: DetailedPage?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("mainTitle")
    val mainTitle: String?,
    @SerializedName("show")
    val show: Boolean?
) {
    /**
     * Gson fills DetailedPage only from the "detailedPage" JSON object. When that key is missing,
     * the outer detailedPage stays null, and so does each missing inner key.
     */
    data class DetailedPage(
        @SerializedName("buttonTitle")
        val buttonTitle: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("mainTitle")
        val mainTitle: String?,
        @SerializedName("redirectLink")
        val redirectLink: String?
    )
}
