/*
 * Converts an API characteristic group into domain data, copying id, name and sequence and handing
 * each of its values to the injected ProductCharacteristicsApiModelMapper.
 */
package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.catalog.product.details.ProductCharacteristicGroupsApiModel
import kz.zalvafen.eshop.domain.model.catalog.product.ProductCharacteristicGroupData

/**
 * A null values list stays null, not empty; otherwise the nested mapper runs once per value,
 * keeping their order.
 */
class ProductCharacteristicGroupsApiModelMapper(
    private val characteristicsMapper: ProductCharacteristicsApiModelMapper
) : Mapper<ProductCharacteristicGroupsApiModel, ProductCharacteristicGroupData>() {

    /**
     * A group of characteristics with its values.
     */
    override fun map(from: ProductCharacteristicGroupsApiModel): ProductCharacteristicGroupData =
        ProductCharacteristicGroupData(
            id = from.id,
            name = from.name,
            sequence = from.sequence,
            characteristicValues = from.characteristicValues?.map(characteristicsMapper::map)
        )
}
