package kz.zalvafen.notifications.pushes.data.source.remote

import kz.zalvafen.notifications.pushes.data.model.ChangeOfferStatusData
import kz.zalvafen.notifications.pushes.data.model.OfferResponseApi
import kz.zalvafen.notifications.pushes.data.model.OfferStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The offers sent in push messages: an offer's content, and the subscriber's answer to it.
 */
interface OfferNetworkDataSource {

    @GET("v1/push/offers/{offerId}")
    suspend fun getOfferInfo(@Path("offerId") offerId: String): OfferResponseApi

    @PUT("v1/push/offers/{offerId}/status")
    suspend fun changeOfferStatus(
        @Path("offerId") offerId: String,
        @Body body: ChangeOfferStatusData,
    ): OfferStatusResponse
}
