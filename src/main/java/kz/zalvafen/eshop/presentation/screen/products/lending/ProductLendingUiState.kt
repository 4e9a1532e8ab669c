/*
 * Holds the address the lending screen loads, which is empty by default.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

import kz.zalvafen.core.domain.util.ext.empty

data class ProductLendingUiState(
    val url: String = String.empty,
)
