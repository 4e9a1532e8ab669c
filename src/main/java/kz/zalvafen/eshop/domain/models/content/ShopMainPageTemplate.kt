/*
 * Three immutable flags for showing filters, sorting and search, with no logic.
 */
package kz.zalvafen.eshop.domain.models.content

data class ShopMainPageTemplate(
    val showFilters: Boolean,
    val showSorting: Boolean,
    val showSearch: Boolean,
)
