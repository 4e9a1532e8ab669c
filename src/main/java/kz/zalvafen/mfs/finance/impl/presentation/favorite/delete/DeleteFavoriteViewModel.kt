/*
 * Turns taps on the confirmation sheet into analytics events and one-shot effects. Delete closes
 * the screen with a delete request for the launcher's favoriteId, and cancel closes it with no
 * result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite.DeleteFavoriteAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteRequest

/**
 * The state is a bare Any() because the screen reads no state and only sends actions.
 */
internal class DeleteFavoriteViewModel(
    private val launcher: DeleteFavoriteLauncher,
    private val analytics: DeleteFavoriteAnalytics,
) : DefaultViewModel<DeleteFavoriteAction, Any, DeleteFavoriteEffect>(Any()) {
    override fun action(action: DeleteFavoriteAction) {
        when (action) {
            is DeleteFavoriteAction.OnDeleteButtonClicked -> onDeleteButtonClicked()
            is DeleteFavoriteAction.OnCancelButtonClicked -> onCancelButtonClicked()
        }
    }

    /**
     * The analytics event, tagged with launcher.code, is sent before the close effect is set.
     */
    private fun onDeleteButtonClicked() {
        analytics.onDeleteClicked(launcher.code)
        setEffectSafely(
            DeleteFavoriteEffect.CloseScreenWithResult(
                FavoriteRequest.DeleteFavorite(id = launcher.favoriteId)
            )
        )
    }

    private fun onCancelButtonClicked() {
        analytics.onCancelClicked(launcher.code)
        setEffectSafely(DeleteFavoriteEffect.CloseScreen)
    }
}
