package kz.zalvafen.eshop.presentation.screen.products.filter

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * The defaults give the starting state: empty lists, nothing selected, subscription off, and
 * Loading until the state is replaced.
 */
data class ProductFilterUiState(
    val storages: ImmutableList<Storage> = immutableListOf(),
    val brands: ImmutableList<Brand> = immutableListOf(),
    val categories: ImmutableList<Category> = immutableListOf(),
    val selectedStorage: Int? = null,
    val selectedBrand: Int? = null,
    val selectedCategory: Int? = null,
    val isSubscriptionSelected: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
)
