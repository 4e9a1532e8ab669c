/*
 * Parameter keys shared by the catalog, order and product-details event maps in this package.
 */
@file:JvmName("CatalogAnalyticsKt")

package kz.zalvafen.eshop.presentation.analytics.devices

internal const val SEARCH_QUERY = "search_query"

internal const val BRAND_NAME = "brand"

internal const val MEMORY_SIZE = "memory"

internal const val TEXT_VALUE = "text_value"
