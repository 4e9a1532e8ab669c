package kz.zalvafen.eshop.data.mapper.catalog

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.catalog.BrandApiModel
import kz.zalvafen.eshop.domain.model.catalog.BrandData

class BrandApiModelMapper : Mapper<BrandApiModel, BrandData>() {

    /**
     * A missing id becomes 0 and a missing name an empty string; the API sends no icon.
     */
    override fun map(from: BrandApiModel): BrandData = BrandData(
        id = from.id ?: 0,
        iconUrl = null,
        name = from.name ?: ""
    )
}
