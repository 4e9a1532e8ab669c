/*
 * Holds a private file-level default order id constant.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main

private const val DEFAULT_ORDER_ID = -1L
