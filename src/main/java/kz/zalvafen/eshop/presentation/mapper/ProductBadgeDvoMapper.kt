/*
 * Builds a badge for display from product badge data. A null title becomes an empty string, and
 * the domain badge colour is translated into a display badge type.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.domain.model.catalog.product.ProductBadgeColor
import kz.zalvafen.eshop.domain.model.catalog.product.ProductBadgeData
import kz.zalvafen.eshop.presentation.model.DeviceProductBadgeType
import kz.zalvafen.eshop.presentation.model.ProductBadgeDvo

internal
class ProductBadgeDvoMapper : Mapper<ProductBadgeData, ProductBadgeDvo>() {

    override fun map(from: ProductBadgeData): ProductBadgeDvo = ProductBadgeDvo(
        title = from.title.orEmpty(),
        type = from.color.getType()
    )

    /**
     * Each colour maps to the display type of the same name. Because this when is an expression
     * with no else branch, a new colour will not compile until it gets a branch here.
     */
    private fun ProductBadgeColor.getType(): DeviceProductBadgeType = when (this) {
        ProductBadgeColor.BLUE -> DeviceProductBadgeType.Blue
        ProductBadgeColor.PINK -> DeviceProductBadgeType.Pink
        ProductBadgeColor.GREEN -> DeviceProductBadgeType.Green
        ProductBadgeColor.RED -> DeviceProductBadgeType.Red
        ProductBadgeColor.ORANGE -> DeviceProductBadgeType.Orange
        ProductBadgeColor.VOLCANO -> DeviceProductBadgeType.Volcano
        ProductBadgeColor.CYAN -> DeviceProductBadgeType.Cyan
        // An unknown colour falls back to the blue style, so every badge still gets a type.
        ProductBadgeColor.UNKNOWN -> DeviceProductBadgeType.Blue
    }
}
