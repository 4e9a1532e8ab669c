/*
 * Lists the rename screen's inputs, which are each edit of the title and a save.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

sealed interface RenameFavoriteAction {

    data class OnTitleChanged(val title: String) : RenameFavoriteAction

    data object OnSaveButtonClicked : RenameFavoriteAction
}
