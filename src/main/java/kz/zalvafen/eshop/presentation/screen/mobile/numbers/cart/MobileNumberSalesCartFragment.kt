package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

/**
 * The key string must match wherever cart navigation results are sent or read.
 */
const val NUMBER_SALE_CART_NAVIGATION_KEY = "NUMBER_SALE_CART_NAVIGATION_KEY"
