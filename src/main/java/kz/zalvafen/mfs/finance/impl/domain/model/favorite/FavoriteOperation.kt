/*
 * Closed set of favorite actions, so a when over them needs no else branch.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.favorite

sealed interface FavoriteOperation {

    data class DeleteFavorite(val favoriteId: Long) : FavoriteOperation

    data class SaveTransfer(val transferId: Long) : FavoriteOperation
}
