/*
 * Holds a page's title, description, image, availability flag and items, where only an item's
 * description is nullable.
 */
package kz.zalvafen.eshop.domain.models.content

data class EsimMainPageTemplate(
    val title: String,
    val description: String,
    val image: String,
    val isEsimAvailable: Boolean,
    val items: List<PageItem>,
) {
    data class PageItem(
        val section: String, val description: String?, val icon: String
    )
}
