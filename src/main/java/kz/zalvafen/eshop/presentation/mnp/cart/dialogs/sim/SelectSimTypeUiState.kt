/*
 * Immutable state drawn by the dialog: the item list, title and description, all empty by default.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim

import kz.zalvafen.core.domain.util.ext.empty

data class SelectSimTypeUiState(
    val items: List<SimTypeItem> = emptyList(),
    val header: String = String.empty,
    val subTitle: String = String.empty,
)
