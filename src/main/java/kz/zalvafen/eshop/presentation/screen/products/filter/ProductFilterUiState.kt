/*
 * Holds the filter's display state: lists of storages, brands and categories, the selected id for
 * each, a subscription flag and a load status.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.domain.model.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.domain.model.catalog.StorageData

/**
 * The defaults give the starting state: empty lists, no selections, subscription off and
 * LCEState.Loading, so calling it with no arguments yields a loading state.
 */
data class ProductFilterUiState(
    val storages: ImmutableList<StorageData> = immutableListOf(),
    val brands: ImmutableList<BrandData> = immutableListOf(),
    val categories: ImmutableList<CategoryMain> = immutableListOf(),
    val selectedStorage: Int? = null,
    val selectedBrand: Int? = null,
    val selectedCategory: Int? = null,
    val isSubscriptionSelected: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
)
