package kz.zalvafen.eshop.presentation.screen.products.details

/**
 * File-private and fixed at 24.
 */
private const val DEFAULT_PERIOD = 24
