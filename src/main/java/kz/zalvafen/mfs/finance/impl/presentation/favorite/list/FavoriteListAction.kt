/*
 * Lists the actions the favorites list screen passes to its onAction callback; because the
 * interface is sealed, a when over them can be exhaustive.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.presentation.model.favorite.OpenFavoriteParams

sealed interface FavoriteListAction {
    data object OnScrolledToFavorite : FavoriteListAction
    data object OnRetryButtonClicked : FavoriteListAction
    data object OnRefreshFavorites : FavoriteListAction
    data object OnLoadMoreFavorites : FavoriteListAction
    data object OnDragStarted : FavoriteListAction
    data object OnBackButtonClicked : FavoriteListAction
    /**
     * The result is typed Any, so a handler must check its type before using it.
     */
    data class OnNavigationResult(val result: Any) : FavoriteListAction
    data class OnMoreIconClicked(val favorite: Favorite) : FavoriteListAction
    data class OnFavoriteClicked(val params: OpenFavoriteParams) : FavoriteListAction
    /**
     * Names the dragged favorite by id, with the position reported when dragging stops.
     */
    data class OnDragStopped(val favoriteId: Long, val position: Int) : FavoriteListAction
}
