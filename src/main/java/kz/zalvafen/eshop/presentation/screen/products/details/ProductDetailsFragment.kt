package kz.zalvafen.eshop.presentation.screen.products.details

/**
 * Internal, so only this module can refer to this key.
 */
internal const val PRODUCT_DETAILS_NAVIGATION_KEY = "PRODUCT_DETAILS_NAVIGATION_KEY"
