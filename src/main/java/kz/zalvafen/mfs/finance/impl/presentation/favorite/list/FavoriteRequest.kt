/*
 * Requests the favorites list handles: open a favorite with its parameters, delete one by id, or
 * rename one by id to a new title.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import kz.zalvafen.mfs.finance.impl.presentation.model.favorite.OpenFavoriteParams

sealed interface FavoriteRequest {

    data class OpenFavorite(val params: OpenFavoriteParams) : FavoriteRequest
    data class DeleteFavorite(val id: Long) : FavoriteRequest
    data class RenameFavorite(val id: Long, val title: String) : FavoriteRequest
}
