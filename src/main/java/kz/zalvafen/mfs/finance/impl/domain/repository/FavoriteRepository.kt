/*
 * Declares suspending operations over saved favorites. They cover paged listing, favorite info for
 * a transfer recipient or a payment account, saving, renaming, reordering, deleting, and fetching
 * details. Both save calls return a Long, and the rename, reorder, delete and detail calls take a
 * Long favoriteId.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteContent
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteInfo
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.PaymentDetails
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.SaveFavoriteTransferForm
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.TransferDetails

/**
 * Page size used when getFavorites is called without a limit. Being private, it is visible only
 * inside this file.
 */
private const val DEFAULT_LIMIT = 15

interface FavoriteRepository {

    /**
     * A caller passing only an offset gets pages of 15 items.
     */
    suspend fun getFavorites(offset: Int, limit: Int = DEFAULT_LIMIT): FavoriteContent
    suspend fun getTransferFavoriteInfo(recipient: String): FavoriteInfo
    suspend fun getPaymentFavoriteInfo(serviceCode: String, userAccount: String): FavoriteInfo
    suspend fun saveTransfer(form: SaveFavoriteTransferForm): Long
    /**
     * Takes the Long id of an existing payment rather than a form, unlike saveTransfer.
     */
    suspend fun savePayment(paymentId: Long): Long
    suspend fun renameFavorite(favoriteId: Long, title: String)
    /**
     * Reordering sets one favorite's priority as an Int.
     */
    suspend fun reorderFavorite(favoriteId: Long, priority: Int)
    suspend fun deleteFavorite(favoriteId: Long)
    suspend fun getTransferDetails(favoriteId: Long): TransferDetails
    suspend fun getPaymentDetails(favoriteId: Long): PaymentDetails
}
