/*
 * Manages automatic top-ups. It reads a subscriber's tariff by phone number, lists existing
 * subscriptions and connected numbers, creates a subscription, and deletes one by id. Every call
 * except deletion returns its result inside DataApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kotlin.Unit
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.ConnectedPhoneWrapperApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.RefillFormRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.RefillFormResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.RefillWrapperApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.TariffApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RefillDataSource {

    /**
     * The phone number goes into the msisdn path segment, which Retrofit URL-encodes.
     */
    @GET("mfs-transfers/subscribers/{msisdn}/tariff")
    suspend fun getTariff(
        @Path("msisdn") phone: String
    ): DataApiModel<TariffApiModel>

    @GET("v1/autopay/subscriptions")
    suspend fun getRefills(): DataApiModel<RefillWrapperApiModel>

    @GET("v1/autopay/connected-numbers")
    suspend fun getConnectedPhones(): DataApiModel<ConnectedPhoneWrapperApiModel>

    @POST("v1/autopay/subscriptions")
    suspend fun setRefill(
        @Body refillForm: RefillFormRequestApiModel
    ): DataApiModel<RefillFormResponseApiModel>

    /**
     * Returns Response<Unit>, so a success with an empty body needs no parsing and an error status
     * does not throw; callers must check the status code themselves.
     */
    @DELETE("v1/autopay/subscriptions/{subscriptionId}")
    suspend fun deleteRefill(@Path("subscriptionId") refillId: String): Response<Unit>
}
