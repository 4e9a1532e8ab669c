/*
 * Immutable catalog data: a caption, titles for two tabs, and a list of categories, each with id,
 * title, image URL and action.
 */
package kz.zalvafen.service.impl.domain.model

data class ServiceCatalog(
    val caption: String,
    val tab: Tab,
    val categories: List<Category>
) {
    data class Tab(
        val allServicesTitle: String,
        val activeServicesTitle: String
    )

    data class Category(
        val categoryId: String,
        val title: String,
        val imageUrl: String,
        val action: String
    )
}
