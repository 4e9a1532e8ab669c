/*
 * Gson model for product contacts: a nullable list of contact items plus a nullable button link.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

class ProductContactsApiModel(
    @SerializedName("items")
    val items: List<ItemApiModel>?,
    @SerializedName("buttonLink")
    val buttonLink: String?
) {
    /**
     * One contact item; the JSON key androidLink fills deeplink, and imgLink fills imageLink.
     */
    class ItemApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("imgLink")
        val imageLink: String?,
        @SerializedName("androidLink")
        val deeplink: String?
    )
}
