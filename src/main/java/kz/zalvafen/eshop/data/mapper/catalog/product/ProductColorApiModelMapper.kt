package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.catalog.product.details.ProductColorApiModel
import kz.zalvafen.eshop.domain.model.catalog.product.ProductColorData

class ProductColorApiModelMapper : Mapper<ProductColorApiModel, ProductColorData?>() {

    /**
     * A color without a code can't be drawn, so it maps to null and is dropped.
     */
    override fun map(from: ProductColorApiModel): ProductColorData? =
        from.code?.let { code ->
            ProductColorData(
                id = from.id,
                productId = from.product,
                code = code
            )
        }
}
