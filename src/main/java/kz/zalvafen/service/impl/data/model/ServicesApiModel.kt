/*
 * Gson maps the category title and its item list from JSON. The list, and each item in it, may be
 * null.
 */
package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The services of one category.
 */
class ServicesApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<Item?>?
) {
    /**
     * Each item's id, title and subtitle may be absent.
     */
    class Item(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )
}
