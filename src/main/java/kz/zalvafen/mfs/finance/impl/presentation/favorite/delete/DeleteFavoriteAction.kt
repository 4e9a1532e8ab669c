package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

/**
 * User clicks on the delete favorite screen: either delete or cancel.
 */
internal sealed interface DeleteFavoriteAction {
    data object OnDeleteButtonClicked : DeleteFavoriteAction
    data object OnCancelButtonClicked : DeleteFavoriteAction
}
