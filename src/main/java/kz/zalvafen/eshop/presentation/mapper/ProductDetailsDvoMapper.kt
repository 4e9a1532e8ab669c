/*
 * Maps product detail data to its display model. A missing category becomes UNKNOWN and a missing
 * name becomes an empty string.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.presentation.model.ProductDetailsDvo

internal class ProductDetailsDvoMapper : Mapper<ProductDetailsData, ProductDetailsDvo>() {

    /**
     * image is the path of the first image flagged primary. With no images, or none flagged, it is
     * null, because the check isPrimary == true also excludes null flags.
     */
    override fun map(from: ProductDetailsData): ProductDetailsDvo = ProductDetailsDvo(
        id = from.id,
        category = from.category ?: ProductDetailsData.ProductCategory.UNKNOWN,
        price = from.price,
        discountPrice = from.discountPrice,
        name = from.name.orEmpty(),
        image = from.images?.firstOrNull { it.isPrimary == true }?.path,
        tariffId = from.tariffId,
        modelId = from.modelId,
        hasGift = from.isGiftIncluded
    )
}
