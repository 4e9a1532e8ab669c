/*
 * Turns catalog product data into a product display model. A missing name becomes an empty string,
 * and each badge goes through the injected badge mapper into an immutable list.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.eshop.domain.model.catalog.product.ProductData
import kz.zalvafen.eshop.presentation.model.ProductDataDvo

internal class ProductDataDvoMapper(
    private val productBadgeDvoMapper: ProductBadgeDvoMapper
) : Mapper<ProductData, ProductDataDvo>() {

    /**
     * hasDiscount is taken from ProductData's own method, not computed here. Null badges become an
     * empty list before they are wrapped.
     */
    override fun map(from: ProductData): ProductDataDvo = ProductDataDvo(
        id = from.id,
        name = from.name.orEmpty(),
        price = from.price,
        oldPrice = from.oldPrice,
        hasDiscount = from.hasDiscount(),
        image = from.image,
        brandId = from.brandId,
        badges = immutableListOf(
            from.badges.orEmpty()
                .map { productBadgeDvoMapper.map(it) }
        ),
        installment = from.installment,
        hasGift = from.hasGift
    )
}
