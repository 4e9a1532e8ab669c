/*
 * Declares Retrofit calls that check a customer before a sale. They ask whether a phone number
 * belongs to the operator, whether a number and IIN pass the basket check, what rent-router
 * content applies, and what scoring a basket gets. One call uploads a verification file for an
 * order.
 */
package kz.zalvafen.eshop.data.source

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.eshop.data.model.apiErrorHandler.ResponseErrorApiModel
import kz.zalvafen.eshop.data.model.authorization.PhoneNumberRequestApiModel
import kz.zalvafen.eshop.data.model.verification.IsAbonentApiModel
import kz.zalvafen.eshop.data.model.verification.PhoneNumberIinRequestApiModel
import kz.zalvafen.eshop.data.model.verification.RentRouterContentApiModel
import kz.zalvafen.eshop.data.model.verification.ScoringInfoApiModel
import kz.zalvafen.eshop.data.model.verification.ScoringInfoRequestApiModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface VerificationNetworkDataSource {
    @POST("/eshop/clients/api/v1/check-operator")
    suspend fun checkIsUserOperator(
        @Body request: PhoneNumberRequestApiModel
    ): DataApiModel<IsAbonentApiModel>

    @POST("/eshop/basket/api/v1/baskets/{cartId}/msisdn-iin/check")
    suspend fun checkUserData(
        @Path("cartId") cartId: Int,
        @Body request: PhoneNumberIinRequestApiModel
    ): DataApiModel<ResponseErrorApiModel>

    @GET("/eshop/contents/api/v1/rent-router/{type}")
    suspend fun getRentRouterContent(
        @Path("type") type: String
    ): DataApiModel<RentRouterContentApiModel>

    /**
     * The Response wrapper lets the caller read the status code and error body instead of catching
     * HttpException; the same URL takes a POST in getScoringResult.
     */
    @GET("/eshop/basket/api/v1/baskets/{cartId}/scoring")
    suspend fun getScoringInfo(
        @Path("cartId") cartId: Int
    ): Response<DataApiModel<ScoringInfoApiModel>>

    @POST("/eshop/basket/api/v1/baskets/{cartId}/scoring")
    suspend fun getScoringResult(
        @Path("cartId") cartId: Int,
        @Body request: ScoringInfoRequestApiModel
    ): Response<Unit>

    @Multipart
    @POST("/eshop/orders/api/v2/orders/{orderId}/client-verify")
    suspend fun verifyClient(
        @Path("orderId") orderId: Long,
        @Part file: MultipartBody.Part
    ): Response<Unit>
}
