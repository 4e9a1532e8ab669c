/*
 * Implements FavoriteRepository by calling FavoriteDataSource and turning its API models into
 * domain models with the injected mappers. Methods that read the favorites list or a favorite's
 * details fetch first, then run only the mapping on defaultDispatcher. Save and info methods map
 * in the caller's context. Write methods wrap their arguments in API request objects and return
 * Unit. The class keeps no mutable state, so its methods can be called in any order.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.FavoriteInfoApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.FavoriteListApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.PaymentDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.TransferDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.favorite.RenameFavoriteApiRequest
import kz.zalvafen.mfs.finance.impl.data.model.favorite.ReorderFavoriteApiRequest
import kz.zalvafen.mfs.finance.impl.data.model.favorite.SaveFavoriteTransferFormApiRequest
import kz.zalvafen.mfs.finance.impl.data.network.FavoriteDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteContent
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteInfo
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.PaymentDetails
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.SaveFavoriteTransferForm
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.TransferDetails
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository

/**
 * The dispatcher is a constructor parameter so another one, such as a test dispatcher, can replace
 * Dispatchers.Default.
 */
internal class DefaultFavoriteRepository(
    private val dataSource: FavoriteDataSource,
    private val paymentDetailsApiModelMapper: PaymentDetailsApiModelMapper,
    private val transferDetailsApiModelMapper: TransferDetailsApiModelMapper,
    private val favoriteListApiModelMapper: FavoriteListApiModelMapper,
    private val favoriteInfoApiModelMapper: FavoriteInfoApiModelMapper,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : FavoriteRepository {
    /**
     * Offset and limit pass through unchanged. The network call runs on the caller's dispatcher,
     * and only the mapping of response.data moves to defaultDispatcher.
     */
    override suspend fun getFavorites(offset: Int, limit: Int): FavoriteContent =
        dataSource.getFavorites(offset, limit).let { response ->
            withContext(defaultDispatcher) {
                favoriteListApiModelMapper.map(response.data)
            }
        }

    override suspend fun getPaymentDetails(favoriteId: Long): PaymentDetails =
        dataSource.getPaymentDetails(favoriteId).let { response ->
            withContext(defaultDispatcher) {
                paymentDetailsApiModelMapper.map(response.data)
            }
        }

    override suspend fun getTransferDetails(favoriteId: Long): TransferDetails =
        dataSource.getTransferDetails(favoriteId).let { response ->
            withContext(defaultDispatcher) {
                transferDetailsApiModelMapper.map(response.data)
            }
        }

    /**
     * Maps the returned data to FavoriteInfo and keeps only its id. Unlike the list and details
     * reads, this mapping does not switch dispatchers.
     */
    override suspend fun savePayment(paymentId: Long): Long =
        dataSource.saveFavoritePayment(paymentId).data.let(favoriteInfoApiModelMapper::map).id

    /**
     * Only transferId and type are copied from the domain form into the request.
     */
    override suspend fun saveTransfer(form: SaveFavoriteTransferForm): Long =
        dataSource.saveTransferPayment(
            SaveFavoriteTransferFormApiRequest(form.transferId, form.type),
        ).data.let(favoriteInfoApiModelMapper::map).id

    override suspend fun deleteFavorite(favoriteId: Long) {
        // The value returned by getBodyNullOrThrow is discarded, so the method completes with
        // Unit.
        dataSource.deleteFavorite(favoriteId).getBodyNullOrThrow()
    }

    override suspend fun renameFavorite(favoriteId: Long, title: String) {
        // The title is wrapped in a request body while the id goes as a separate argument. The
        // response is not read.
        dataSource.renameFavorite(favoriteId, RenameFavoriteApiRequest(title))
    }

    override suspend fun reorderFavorite(favoriteId: Long, priority: Int) {
        // Both the id and the new priority travel inside a single request object.
        dataSource.reorderFavorite(ReorderFavoriteApiRequest(favoriteId, priority))
    }

    /**
     * Returns the whole mapped FavoriteInfo, whereas savePayment returns only its id.
     */
    override suspend fun getPaymentFavoriteInfo(serviceCode: String, userAccount: String): FavoriteInfo =
        dataSource.getPaymentFavoriteInfo(serviceCode, userAccount)
            .data.let(favoriteInfoApiModelMapper::map)

    override suspend fun getTransferFavoriteInfo(recipient: String): FavoriteInfo =
        dataSource.getTransferFavoriteInfo(recipient)
            .data.let(favoriteInfoApiModelMapper::map)
}
