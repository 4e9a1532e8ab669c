/*
 * Holds the screen's two header strings, each defaulting to an empty string.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import kz.zalvafen.core.domain.util.ext.empty

internal data class HolderOperationsUiState(
    val title: String = String.empty,
    val subTitle: String = String.empty,
)
