/*
 * Declares Retrofit suspend endpoints for ordering mobile numbers and verifying the client on that
 * order. The order is created against a cart id, and every later call addresses the order by its
 * Long id. Verification uploads a file as a multipart part, and the other calls send an IIN, raw
 * document content per msisdn, a failed face-verification status and a justification code.
 */
package kz.zalvafen.mobile.number.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mobile.number.impl.data.model.ClientVerifyApiModel
import kz.zalvafen.mobile.number.impl.data.model.IinRequestApiModel
import kz.zalvafen.mobile.number.impl.data.model.JustificationRequestApiModel
import kz.zalvafen.mobile.number.impl.data.model.MobileNumbersOrderRequestApiModel
import kz.zalvafen.mobile.number.impl.data.model.OrderResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface MobileNumberNetworkDataSource {

    @POST("/eshop/orders/api/v6/orders/basket/{cartId}")
    suspend fun createMobileNumbersOrder(
        @Path("cartId") cartId: Int,
        @Body requestModel: MobileNumbersOrderRequestApiModel
    ): OrderResponse

    @Multipart
    @POST("/eshop/orders/api/v2/orders/{orderId}/client-verify")
    suspend fun verifyClient(
        @Path("orderId") orderId: Long,
        @Part file: MultipartBody.Part
    ): DataApiModel<ClientVerifyApiModel>

    @POST("/eshop/orders/api/v1/orders/{orderId}/client-documents")
    suspend fun sendIin(
        @Path("orderId") orderId: Long,
        @Body body: IinRequestApiModel
    )

    @POST("/eshop/orders/api/v3/orders/{orderId}/client-documents/{msisdn}")
    suspend fun sendDocumentContent(
        @Path("orderId") orderId: Long,
        @Path("msisdn") msisdn: String,
        @Body documentContent: RequestBody
    )

    @PUT("/eshop/orders/api/v1/orders/{orderId}/verification-unsuccessful")
    suspend fun sendFaceVerificationFailedStatus(
        @Path("orderId") orderId: Long,
    )

    /**
     * Returns Response<Unit>, so the caller reads the HTTP status itself. The other calls here
     * throw HttpException on a non-2xx reply instead.
     */
    @PATCH("/eshop/orders/api/v1/orders/{orderId}/justification-code")
    suspend fun sendJustificationCode(
        @Path("orderId") orderId: Long,
        @Body body: JustificationRequestApiModel
    ): Response<Unit>

}
