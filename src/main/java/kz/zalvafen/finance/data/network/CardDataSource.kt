/*
 * Retrofit endpoints for listing saved cards, deleting one by id, and looking up the card created
 * for an invoice.
 */
package kz.zalvafen.finance.data.network

import kz.zalvafen.finance.data.model.refill.AddCardResponseApi
import kz.zalvafen.finance.data.model.refill.CardsWrapperResponseApi
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface CardDataSource {

    @GET("v1/payment/v2/epay/card/list")
    suspend fun getCards(): CardsWrapperResponseApi

    /**
     * Returns nothing, so only a non-2xx status, thrown as HttpException, signals failure.
     */
    @DELETE("v1/payment/v2/epay/card")
    suspend fun deleteCard(
        @Query("cardId") cardId: String
    )

    @GET("v1/payment/v2/epay/card/invoice")
    suspend fun getCardByInvoiceId(@Query("invoiceId") invoiceId: Int) : AddCardResponseApi

}
