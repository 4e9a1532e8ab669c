/*
 * Retrofit declarations for operation history: a list bounded by dateFrom and dateTo, plus detail
 * lookups by string id for an operation, a transfer or a payment. The list comes back unwrapped as
 * HistoryContentApiModel, while all three detail calls come inside DataApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.favorite.PaymentDetailsApiModel
import kz.zalvafen.mfs.finance.impl.data.model.favorite.TransferDetailsApiModel
import kz.zalvafen.mfs.finance.impl.data.model.main.history.HistoryContentApiModel

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface HistoryDataSource {

    /**
     * offset and limit default to null, and Retrofit leaves out a null query parameter, so a call
     * without them sends only the date range.
     */
    @GET("mfs/history/operations")
    suspend fun getHistory(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
    ): HistoryContentApiModel

    @GET("mfs/history/operations/{id}")
    suspend fun getHistoryDetails(
        @Path("id") id: String,
    ): DataApiModel<HistoryContentApiModel.HistoryDetailsApiModel>

    @GET("mfs/history/transfers/{id}")
    suspend fun getTransferDetails(
        @Path("id") id: String,
    ): DataApiModel<TransferDetailsApiModel>

    @GET("mfs/history/payments/{id}")
    suspend fun getPaymentDetails(
        @Path("id") id: String,
    ): DataApiModel<PaymentDetailsApiModel>
}
