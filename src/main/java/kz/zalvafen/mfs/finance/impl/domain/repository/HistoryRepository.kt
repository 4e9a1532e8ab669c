/*
 * Declares suspending history queries. One returns a filtered page built from a request form. The
 * others fetch details for one entry by its String id.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.favorite.PaymentDetails
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.TransferDetails
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryContent
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryRequestForm

interface HistoryRepository {

    suspend fun getHistory(form: HistoryRequestForm): HistoryContent
    suspend fun getHistoryDetails(id: String): History.HistoryDetails
    /**
     * Takes a String id but returns the same PaymentDetails and TransferDetails models that
     * FavoriteRepository fetches by a Long favorite id.
     */
    suspend fun getPaymentDetails(id: String): PaymentDetails
    suspend fun getTransferDetails(id: String): TransferDetails
}
