/*
 * Carries a favorite id and a flag saying whether it exists.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.favorite

data class FavoriteInfo(
    val id: Long,
    val exist: Boolean
) {

    companion object {
        /**
         * Re-exports the top-level sentinel id, -1.
         */
        const val INVALID_ID = kz.zalvafen.mfs.finance.impl.domain.model.favorite.INVALID_ID
    }
}
