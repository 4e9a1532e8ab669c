/*
 * A named characteristic group whose fields, including its value list, may all be null.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductCharacteristicGroupData(
    val id: Int?,
    val name: String?,
    val sequence: Int?,
    val characteristicValues: List<ProductCharacteristicsData>?
)
