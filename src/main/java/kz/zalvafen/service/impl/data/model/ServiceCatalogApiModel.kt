/*
 * Maps the catalog JSON to a caption, one Tab of tab titles and a list of categories. The lists,
 * their elements and every field are nullable, so a missing key yields null.
 */
package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The service catalog: caption, tab titles and categories.
 */
internal class ServiceCatalogApiModel(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("tab")
    val tab: Tab?,
    @SerializedName("categories")
    val categories: List<Category?>?
) {
    /**
     * Holds only the two tab titles, for all services and for active services.
     */
    internal class Tab(
        @SerializedName("allServicesTitle")
        val allServicesTitle: String?,
        @SerializedName("activeServicesTitle")
        val activeServicesTitle: String?
    )

    /**
     * Each category carries its id, display data and an action string, all nullable.
     */
    internal class Category(
        @SerializedName("categoryId")
        val categoryId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("action")
        val action: String?
    )
}
