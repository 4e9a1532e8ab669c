/*
 * Declares one string constant that is private to this file.
 */
package kz.zalvafen.eshop.presentation.cart

private const val IS_STATE_BANK_SCORING_KEY = "EshopCartFragmentKey"
