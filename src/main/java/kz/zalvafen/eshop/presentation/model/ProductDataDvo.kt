/*
 * Holds one product's display data: current and old prices, discount and gift flags, image, brand,
 * badges and installment terms.
 */
package kz.zalvafen.eshop.presentation.model

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.eshop.domain.model.catalog.product.ProductInstallment

/**
 * Callers may omit the gift text, which then defaults to String.empty.
 */
data class ProductDataDvo(
    val id: Int,
    val name: String,
    val price: Int?,
    val oldPrice: Int?,
    val hasDiscount: Boolean,
    val image: String?,
    val brandId: Int?,
    val badges: ImmutableList<ProductBadgeDvo>,
    val installment: ProductInstallment?,
    val hasGift: Boolean,
    val gift: String = String.empty,
)
