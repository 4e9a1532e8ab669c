/*
 * Defines the threshold that ProductData.hasDiscount compares oldPrice against.
 */
@file:JvmName("ProductDataKt")

package kz.zalvafen.eshop.domain.model.catalog.product

/**
 * The check is strictly greater, so an oldPrice of 0 means no discount.
 */
const val MIN_DISCOUNT_PRICE = 0
