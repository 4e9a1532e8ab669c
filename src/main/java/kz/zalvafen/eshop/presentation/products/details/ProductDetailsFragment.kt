/*
 * Declares two file-private constants, visible only inside this file.
 */
package kz.zalvafen.eshop.presentation.products.details

private const val ROUTER_CATEGORY_ID = 2

private const val UNLIM = "UNLIM"
