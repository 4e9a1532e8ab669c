/*
 * Retrofit endpoints for auto-payments keyed by phone number: list, add, delete and check whether
 * one may be added, plus the current tariff. Every call returns Response, so non-2xx statuses do
 * not throw and callers must check isSuccessful.
 */
package kz.zalvafen.finance.data.network

import kz.zalvafen.finance.data.model.refill.AvailableToAddRefillResponse
import kz.zalvafen.finance.data.model.refill.DeleteRefillForm
import kz.zalvafen.finance.data.model.refill.RefillFormRequestApi
import kz.zalvafen.finance.data.model.refill.RefillFormResponseApi
import kz.zalvafen.finance.data.model.refill.RefillWrapperResponse
import kz.zalvafen.finance.data.model.refill.TariffResponseApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface RefillDataSource {

    @GET("v1/payment/v2/epay/auto-payment/list")
    suspend fun getRefills(
        @Query("msisdn") phone: String
    ): Response<RefillWrapperResponse>

    @POST("v1/payment/v2/epay/auto-payment")
    suspend fun setRefill(
        @Body refillForm: RefillFormRequestApi
    ): Response<RefillFormResponseApi>

    /**
     * Retrofit's DELETE annotation allows no body, so the generic HTTP annotation with hasBody
     * sends the DeleteRefillForm.
     */
    @HTTP(method = "DELETE", path = "v1/payment/v2/epay/auto-payment", hasBody = true)
    suspend fun deleteRefill(
        @Body deleteRefillForm: DeleteRefillForm
    ): Response<Unit>

    @GET("v1/payment/v2/epay/auto-payment/add-available-status")
    suspend fun checkAvailableToAddRefill(@Query("msisdn") msisdn: String): Response<AvailableToAddRefillResponse>

    /**
     * Tariff lives under a different path prefix than the auto-payment calls.
     */
    @GET("v1/tariff/current")
    suspend fun getTariff(@Query("msisdn") phone: String): Response<TariffResponseApi>

}
