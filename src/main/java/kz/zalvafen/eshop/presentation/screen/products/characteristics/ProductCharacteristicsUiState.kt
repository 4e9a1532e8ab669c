/*
 * Holds the characteristic groups that the screen reads, kept in an immutable list; the default
 * empty list is what the preview renders.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

import androidx.compose.runtime.Stable
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.eshop.presentation.model.ProductCharacteristicGroupDvo

@Stable
data class ProductCharacteristicsUiState(
    val characteristics: ImmutableList<ProductCharacteristicGroupDvo> = immutableListOf()
)
