/*
 * Applies a favorite save or delete through the favorite repository, then reloads favorites so the
 * shown list reflects the change.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteOperation
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.SaveFavoriteTransferForm

internal suspend fun OperationViewModel.handleFavoriteOperation(operation: FavoriteOperation) {
    when (operation) {
        is FavoriteOperation.SaveTransfer -> favoriteRepository.saveTransfer(
            SaveFavoriteTransferForm(operation.transferId, "TRANSFER"),
        )
        is FavoriteOperation.DeleteFavorite -> favoriteRepository.deleteFavorite(operation.favoriteId)
    }
    // Runs only after the repository call returns normally; if saving or deleting throws, the
    // reload is skipped.
    fetchFavorites()
}
