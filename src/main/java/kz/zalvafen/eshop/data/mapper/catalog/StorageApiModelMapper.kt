/*
 * Copies a storage option's id, capacity, measurement and product id from the API model into
 * StorageData as they are, with no defaults filled in.
 */
package kz.zalvafen.eshop.data.mapper.catalog

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.catalog.product.details.StorageApiModel
import kz.zalvafen.eshop.domain.model.catalog.StorageData

class StorageApiModelMapper : Mapper<StorageApiModel, StorageData>() {

    override fun map(from: StorageApiModel): StorageData = StorageData(
        id = from.id,
        capacity = from.capacity,
        measurement = from.measurement,
        productId = from.product
    )
}
