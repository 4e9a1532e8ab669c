/*
 * Holds everything the favorites screen renders; the view model changes it only by publishing
 * copies.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite

/**
 * scrollToPosition stays non-null until OnScrolledToFavorite clears it, so each scroll request is
 * acted on once.
 */
data class FavoriteListUiState(
    val state: LCEState = LCEState.Content,
    val favorites: ImmutableList<Favorite> = immutableListOf(),
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val isLoading: Boolean = false,
    val isReordering: Boolean = false,
    val scrollToPosition: Int? = null,
)
