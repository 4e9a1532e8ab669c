/*
 * Describes the broker credit API as a Retrofit service whose suspend methods cover onboarding,
 * orders, the applicant's person data, statement upload, offers, OTP confirmation, status, loan
 * history and cancellation. Each {…} path segment is filled from the matching @Path argument.
 * Methods typed DataApiModel return only the parsed body, so Retrofit throws on a non-success
 * status, while methods typed Response hand the status back to the caller.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.BrokerPersonApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.LoansApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.OffersApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.OnboardingApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.OrderApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.OrderConfirmationApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.OtpApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.OtpRequestApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.RedirectUrlApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.StatusApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.UpdateOrderRequestApiModel
import kz.zalvafen.mfs.edit.person.api.data.model.PersonApiRequestBody
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface BrokerNetworkDataSource {

    @GET("mfs/broker/v1/main")
    suspend fun getOnboarding(): DataApiModel<OnboardingApiModel>

    @GET("mfs/broker/v1/orders/{orderId}/persons")
    suspend fun getPerson(@Path("orderId") orderId: String): DataApiModel<BrokerPersonApiModel>

    @POST("mfs/broker/v1/orders")
    suspend fun createOrder(): DataApiModel<OrderApiModel>

    /**
     * Wrapping Unit in Response lets callers check the status code of the edit instead of catching
     * an exception.
     */
    @PATCH("mfs/broker/v1/orders/{orderId}/persons/{personId}")
    suspend fun editPerson(
        @Path("orderId") orderId: String,
        @Path("personId") personId: String,
        @Body requestBody: PersonApiRequestBody
    ): Response<Unit>

    @Multipart
    @POST("mfs/broker/v1/orders/{orderId}/statements")
    suspend fun uploadStatement(
        @Path("orderId") orderId: String,
        @Part statement: MultipartBody.Part,
        @Part type: MultipartBody.Part,
    )

    @PATCH("mfs/broker/v1/orders/{orderId}")
    suspend fun updateOrder(
        @Path("orderId") orderId: String,
        @Body requestBody: UpdateOrderRequestApiModel
    ): Response<Unit>

    @GET("mfs/broker/v1/orders/{orderId}/offers")
    suspend fun getOffers(@Path("orderId") orderId: String): DataApiModel<OffersApiModel>

    /**
     * Despite its name, this is a POST on the chosen offer, and the redirect URL comes back in the
     * body.
     */
    @POST("mfs/broker/v1/orders/{orderId}/offers/{offerId}")
    suspend fun getRedirectUrl(
        @Path("orderId") orderId: String,
        @Path("offerId") offerId: String
    ): DataApiModel<RedirectUrlApiModel>

    /**
     * Takes no orderId, and the Response wrapper exposes the status code alongside the body.
     */
    @GET("mfs/broker/v1/order/status")
    suspend fun getStatus(): Response<DataApiModel<StatusApiModel>>

    @POST("mfs/broker/v1/applications/history")
    suspend fun getIssuedLoans(): DataApiModel<LoansApiModel>

    @POST("mfs/broker/v1/orders/{orderId}/otp")
    suspend fun sendOtp(@Path("orderId") orderId: String): DataApiModel<OtpApiModel>

    @POST("mfs/broker/v1/orders/{orderId}/confirm")
    suspend fun confirmOtp(
        @Path("orderId") orderId: String,
        @Body requestBody: OtpRequestApiModel
    ): DataApiModel<OrderConfirmationApiModel>

    /**
     * Returns nothing, so only an exception signals that the cancellation failed.
     */
    @POST("mfs/broker/v1/orders/{orderId}/cancel")
    suspend fun cancelOrder(@Path("orderId") orderId: String)
}
