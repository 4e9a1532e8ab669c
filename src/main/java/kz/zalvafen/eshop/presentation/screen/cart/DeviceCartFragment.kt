package kz.zalvafen.eshop.presentation.screen.cart

/**
 * Shared key string; use this constant so both sides match.
 */
const val CART_NAVIGATION_KEY = "CART_NAVIGATION_KEY"
