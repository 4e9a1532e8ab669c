/*
 * Keeps the favorite's editable title, starting from the launcher's title, and on save emits a
 * close-with-result effect holding a rename request for the launcher's id. Title edits only
 * replace state; nothing is sent until save.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteRequest

internal class RenameFavoriteViewModel(
    private val launcher: RenameFavoriteLauncher
) : DefaultViewModel<RenameFavoriteAction, RenameFavoriteUiState, RenameFavoriteEffect>(
    initialUiState = RenameFavoriteUiState(title = launcher.favoriteTitle)
) {

    override fun action(action: RenameFavoriteAction) {
        when (action) {
            is RenameFavoriteAction.OnSaveButtonClicked -> onSaveButtonClicked()
            is RenameFavoriteAction.OnTitleChanged -> onTitleChanged(action.title)
        }
    }

    private fun onSaveButtonClicked() {
        // The title is trimmed only here, so spaces stay visible while editing but not in the
        // request: "  Home " is sent as "Home".
        val favorite = FavoriteRequest.RenameFavorite(
            id = launcher.favoriteId,
            title = uiState.value.title.trim()
        )
        setEffectSafely(RenameFavoriteEffect.CloseScreenWithResult(favorite))
    }

    private fun onTitleChanged(title: String) {
        setState(uiState.value.copy(title = title))
    }
}
