/*
 * User actions on the favorite operations screen: open, rename or delete the favorite, or cancel.
 * None of them carries any data.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

sealed interface FavoriteOperationsAction {

    data object OnFavoriteClicked : FavoriteOperationsAction
    data object OnRenameFavoriteClicked : FavoriteOperationsAction
    data object OnDeleteFavoriteClicked : FavoriteOperationsAction
    data object OnCancelButtonClicked : FavoriteOperationsAction
}
