/*
 * Price value that marks a number as free of charge.
 */
@file:JvmName("MobileNumberSalesCartUiStateKt")

package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

const val PHONE_NUMBER_PRICE_FREE = 0
