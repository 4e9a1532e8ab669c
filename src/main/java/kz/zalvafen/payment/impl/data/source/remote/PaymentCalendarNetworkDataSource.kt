/*
 * Retrofit declaration for fetching one contract's payment calendar by its id.
 */
package kz.zalvafen.payment.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.payment.impl.data.model.PaymentCalendarApiModel

import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentCalendarNetworkDataSource {

    /**
     * The relative path resolves against the base URL's path, and the nullable result reaches the
     * repository unchanged.
     */
    @GET("v1/credit-module/contracts/{contractID}")
    suspend fun getPaymentCalendar(@Path("contractID") contractId: String): DataApiModel<PaymentCalendarApiModel>?

}
