/*
 * Copies a product characteristic into its display model field by field, with no defaults or
 * conversions applied.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.domain.model.catalog.product.ProductCharacteristicsData
import kz.zalvafen.eshop.presentation.model.ProductCharacteristicDvo

internal class ProductCharacteristicDvoMapper : Mapper<ProductCharacteristicsData, ProductCharacteristicDvo>() {

    /**
     * The group mapper calls this once per characteristic after sorting. Sequence is still passed
     * through here.
     */
    override fun map(from: ProductCharacteristicsData): ProductCharacteristicDvo =
        ProductCharacteristicDvo(
            id = from.id,
            name = from.name,
            value = from.value,
            type = from.type,
            sequence = from.sequence,
            measurement = from.measurement
        )
}
