/*
 * Holds the text and image link the operations screen shows, each defaulting to String.empty.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import kz.zalvafen.core.domain.util.ext.empty

data class FavoriteOperationsUiState(
    val title: String = String.empty,
    val subTitle: String = String.empty,
    val imageLink: String = String.empty,
)
