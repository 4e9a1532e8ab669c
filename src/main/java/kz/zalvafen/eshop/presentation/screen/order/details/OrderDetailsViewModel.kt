package kz.zalvafen.eshop.presentation.screen.order.details

/**
 * Internal, so only this module can read or write values under this key.
 */
internal const val ORDER_DETAILS_NAVIGATION_KEY = "ORDER_DETAILS_NAVIGATION_KEY"
