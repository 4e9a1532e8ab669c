/*
 * Converts an API product image into domain data, copying id and the primary flag; only a non-null
 * path goes through EshopImageUrlMapper, so a null path stays null and the URL mapper is never
 * called for it.
 */
package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.catalog.product.details.ProductImageApiModel
import kz.zalvafen.eshop.domain.model.catalog.product.ProductImageData
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper

class ProductImageApiModelMapper(
    private val imageUrlMapper: EshopImageUrlMapper
) : Mapper<ProductImageApiModel, ProductImageData>() {

    /**
     * The path becomes a full image URL.
     */
    override fun map(from: ProductImageApiModel): ProductImageData = ProductImageData(
        id = from.id,
        path = from.path?.let { imageUrlMapper.map(it) },
        isPrimary = from.primary
    )
}
