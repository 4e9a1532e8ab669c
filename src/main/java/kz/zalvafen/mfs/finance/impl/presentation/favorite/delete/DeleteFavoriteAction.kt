/*
 * The two user choices on the delete-favorite screen: delete or cancel.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

sealed interface DeleteFavoriteAction {
    data object OnDeleteButtonClicked : DeleteFavoriteAction
    data object OnCancelButtonClicked : DeleteFavoriteAction
}
