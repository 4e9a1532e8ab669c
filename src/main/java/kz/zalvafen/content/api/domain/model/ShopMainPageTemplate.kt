/*
 * Holds three required display flags and a nullable installmentPlan integer.
 */
package kz.zalvafen.content.api.domain.model

data class ShopMainPageTemplate(
    val showFilters: Boolean,
    val showSorting: Boolean,
    val showSearch: Boolean,
    val installmentPlan: Int?,
)
