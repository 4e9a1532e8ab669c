/*
 * Holds file-private constants: a navigation key string and a default payment period of 1.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart

private const val MNP_CART_NAVIGATION_KEY = "MNP_CART_NAVIGATION_KEY"

private const val DEFAULT_PAYMENT_PERIOD = 1
