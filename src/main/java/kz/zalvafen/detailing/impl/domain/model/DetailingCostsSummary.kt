/*
 * Holds a costs summary made of date-range filters, an info text and category entries, all as
 * strings.
 */
package kz.zalvafen.detailing.impl.domain.model

data class DetailingCostsSummary(
    val filters: List<Filter>,
    val info: String,
    val categories: List<Category>
) {
    data class Category(
        val iconUrl: String,
        val type: String,
        val name: String,
        val details: String
    )

    /**
     * dateFrom and dateTo are plain strings, and no date format is checked here.
     */
    data class Filter(
        val type: String,
        val name: String,
        val dateFrom: String,
        val dateTo: String
    )
}
