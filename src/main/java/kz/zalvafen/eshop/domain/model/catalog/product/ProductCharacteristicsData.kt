/*
 * One product characteristic as name, value, type and measurement strings, all nullable.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductCharacteristicsData(
    val id: Int?,
    val name: String?,
    val value: String?,
    val type: String?,
    val sequence: Int?,
    val measurement: String?
)
