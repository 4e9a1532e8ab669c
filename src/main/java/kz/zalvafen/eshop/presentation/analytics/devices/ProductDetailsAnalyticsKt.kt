/*
 * Shared parameter keys, plus the "purchase" value used as the order or cart type.
 */
@file:JvmName("ProductDetailsAnalyticsKt")

package kz.zalvafen.eshop.presentation.analytics.devices

internal const val TYPE = "type"

internal const val PRODUCT_NAME = "item_name"

internal const val PURCHASE = "purchase"
