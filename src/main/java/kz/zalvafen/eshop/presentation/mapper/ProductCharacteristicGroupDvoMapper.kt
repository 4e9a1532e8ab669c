/*
 * Maps a characteristic group to its display model. It orders the group's characteristics, then
 * hands each one to the injected item mapper.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.domain.model.catalog.product.ProductCharacteristicGroupData
import kz.zalvafen.eshop.presentation.model.ProductCharacteristicGroupDvo

internal class ProductCharacteristicGroupDvoMapper(
    private val productCharacteristicDvoMapper: ProductCharacteristicDvoMapper
) : Mapper<ProductCharacteristicGroupData, ProductCharacteristicGroupDvo>() {

    /**
     * A null characteristic list stays null rather than becoming empty. sortedBy is stable, so
     * values with equal sequence keep their input order; for example, sequences 2, 1, 2 come out
     * as 1, 2, 2.
     */
    override fun map(from: ProductCharacteristicGroupData): ProductCharacteristicGroupDvo =
        ProductCharacteristicGroupDvo(
            id = from.id,
            name = from.name,
            characteristicValues = from.characteristicValues
                ?.sortedBy { it.sequence }
                ?.map { productCharacteristicDvoMapper.map(it) }
        )
}
