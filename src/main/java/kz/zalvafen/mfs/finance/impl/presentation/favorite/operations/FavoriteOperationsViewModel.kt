/*
 * Drives the action menu for one saved favorite. The initial UI state copies the title, subtitle
 * and image from the launcher's favorite, and each action becomes a one-shot effect. Opening
 * closes the screen with an open request as its result. Rename and delete first log analytics with
 * the favorite's code, then open their own screens with this screen's result key. Cancel only
 * closes the screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite.FavoriteOperationsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.favorite.delete.DeleteFavoriteLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteRequest
import kz.zalvafen.mfs.finance.impl.presentation.favorite.rename.RenameFavoriteLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.favorite.OpenFavoriteParams

/**
 * The UI state is set once from the launcher and never changed here, so all behaviour leaves
 * through effects.
 */
internal class FavoriteOperationsViewModel(
    private val launcher: FavoriteOperationsLauncher,
    private val analytics: FavoriteOperationsAnalytics
) : DefaultViewModel<FavoriteOperationsAction, FavoriteOperationsUiState, FavoriteOperationsEffect>(
    FavoriteOperationsUiState(
        title = launcher.favorite.title,
        subTitle = launcher.favorite.subTitle,
        imageLink = launcher.favorite.imageLink
    )
) {

    override fun action(action: FavoriteOperationsAction) {
        when (action) {
            is FavoriteOperationsAction.OnFavoriteClicked -> onFavoriteClicked()
            is FavoriteOperationsAction.OnRenameFavoriteClicked -> onRenameFavoriteClicked()
            is FavoriteOperationsAction.OnDeleteFavoriteClicked -> onDeleteFavoriteClicked()
            is FavoriteOperationsAction.OnCancelButtonClicked -> onCancelButtonClicked()
        }
    }

    private fun onFavoriteClicked() {
        // Wraps the id, title and type in an OpenFavorite request that becomes the closing result;
        // this choice sends no analytics event.
        val favorite = FavoriteRequest.OpenFavorite(
            params = OpenFavoriteParams(
                id = launcher.favorite.id,
                title = launcher.favorite.title,
                type = launcher.favorite.type
            )
        )
        setEffectSafely(FavoriteOperationsEffect.CloseScreenWithResult(favorite))
    }

    private fun onRenameFavoriteClicked() {
        analytics.onRenameClicked(code = launcher.favorite.code)
        // Inside these arguments, launcher still means the constructor property, because the local
        // name only takes effect after this declaration.
        val launcher = RenameFavoriteLauncher(
            favoriteId = launcher.favorite.id,
            favoriteTitle = launcher.favorite.title,
            resultKey = launcher.resultKey
        )
        setEffectSafely(FavoriteOperationsEffect.OpenRenameFavoriteScreen(launcher))
    }

    private fun onDeleteFavoriteClicked() {
        analytics.onDeleteClicked(code = launcher.favorite.code)
        // Works like rename, but the delete screen gets the favorite's code instead of its title.
        val launcher = DeleteFavoriteLauncher(
            favoriteId = launcher.favorite.id,
            code = launcher.favorite.code,
            resultKey = launcher.resultKey
        )
        setEffectSafely(FavoriteOperationsEffect.OpenDeleteFavoriteScreen(launcher))
    }

    private fun onCancelButtonClicked() {
        setEffectSafely(FavoriteOperationsEffect.CloseScreen)
    }
}
