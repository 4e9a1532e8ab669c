package kz.zalvafen.eshop.presentation.screen.mnp.main.order

/**
 * Private to this file; the value repeats the constant's own name.
 */
private const val NUMBER_ORDER_DETAILS_NAVIGATION_KEY = "NUMBER_ORDER_DETAILS_NAVIGATION_KEY"
