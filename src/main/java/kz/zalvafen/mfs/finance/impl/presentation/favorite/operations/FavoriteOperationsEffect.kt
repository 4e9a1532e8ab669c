/*
 * One-off effects of the favorite operations screen, each a DebounceEffect. An effect either opens
 * the delete or rename screen through its launcher, or closes this screen, with or without a
 * result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.favorite.delete.DeleteFavoriteLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.rename.RenameFavoriteLauncher

sealed interface FavoriteOperationsEffect : DebounceEffect {

    data class OpenDeleteFavoriteScreen(val launcher: DeleteFavoriteLauncher) : FavoriteOperationsEffect
    data class OpenRenameFavoriteScreen(val launcher: RenameFavoriteLauncher) : FavoriteOperationsEffect
    /**
     * The result is typed as Any, so nothing here limits what it can hold.
     */
    data class CloseScreenWithResult(val result: Any) : FavoriteOperationsEffect
    data object CloseScreen : FavoriteOperationsEffect
}
