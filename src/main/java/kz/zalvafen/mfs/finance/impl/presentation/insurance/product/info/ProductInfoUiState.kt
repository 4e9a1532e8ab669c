/*
 * Holds the product info screen's load state plus the image link, title and description filled in
 * after a successful load.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class ProductInfoUiState(
    val state: LCEState = LCEState.Content,
    val imageLink: String = String.empty,
    val title: String = String.empty,
    val description: String = String.empty,
)
