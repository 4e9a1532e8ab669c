/*
 * Retrofit declarations for insurance: tabs and product info, orders created under a product,
 * insured persons added, edited or removed on an order, the order period and its available dates,
 * fee calculation, OTP send and payment confirmation, the policy file, and accident contacts.
 * Every order call needs both productId and orderId in the path. Calls that return Response<Unit>
 * leave the HTTP status for the caller to check. The others throw on a non-2xx reply.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.insurance.HolderApiRequestBody
import kz.zalvafen.mfs.finance.impl.data.model.insurance.InsuranceTabsApiModel
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OrderFeeApiModel
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OrderFormApiModel
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OrderOtpApiModel
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OrderPeriodApiModel
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OtpApiRequestBody
import kz.zalvafen.mfs.finance.impl.data.model.insurance.PeriodApiRequestBody
import kz.zalvafen.mfs.finance.impl.data.model.insurance.ProductContactsApiModel
import kz.zalvafen.mfs.finance.impl.data.model.insurance.ProductInfoApiModel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface InsuranceNetworkDataSource {

    @GET("mfs/insurance/products/tabs")
    suspend fun getTabs(): DataApiModel<InsuranceTabsApiModel>

    @GET("mfs/insurance/products/{productId}")
    suspend fun getProductInfo(
        @Path("productId") productId: String,
    ): DataApiModel<ProductInfoApiModel>

    /**
     * This is a POST with no body that creates an order under the product; getOrderForm reloads an
     * existing order by orderId.
     */
    @POST("mfs/insurance/products/{productId}/orders")
    suspend fun createOrderForm(
        @Path("productId") productId: String,
    ): DataApiModel<OrderFormApiModel>

    @GET("mfs/insurance/products/{productId}/orders/{orderId}")
    suspend fun getOrderForm(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
    ): DataApiModel<OrderFormApiModel>

    /**
     * Unlike editHolder and deleteHolder, this declares no return type, so a non-2xx reply
     * surfaces as an exception rather than a Response to inspect.
     */
    @POST("mfs/insurance/products/{productId}/orders/{orderId}/persons")
    suspend fun addHolder(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: HolderApiRequestBody,
    )

    @PUT("mfs/insurance/products/{productId}/orders/{orderId}/persons/{holderId}")
    suspend fun editHolder(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
        @Path("holderId") holderId: String,
        @Body requestBody: HolderApiRequestBody,
    ): Response<Unit>

    @DELETE("mfs/insurance/products/{productId}/orders/{orderId}/persons/{holderId}")
    suspend fun deleteHolder(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
        @Path("holderId") holderId: String,
    ): Response<Unit>

    /**
     * This is a POST with no body; the only inputs are the product and order ids in the path.
     */
    @POST("mfs/insurance/products/{productId}/orders/{orderId}/fee-calculation")
    suspend fun calculateFee(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
    ): DataApiModel<OrderFeeApiModel>

    @PATCH("mfs/insurance/products/{productId}/orders/{orderId}/period")
    suspend fun updateOrderPeriod(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: PeriodApiRequestBody,
    ): Response<Unit>

    /**
     * Despite its name, this reads the available-dates endpoint, not the period stored by
     * updateOrderPeriod.
     */
    @GET("mfs/insurance/products/{productId}/orders/{orderId}/available-dates")
    suspend fun getOrderPeriod(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
    ): DataApiModel<OrderPeriodApiModel>

    /**
     * This is a POST with no body that returns OrderOtpApiModel; confirmPayment below posts an
     * OtpApiRequestBody to the confirm endpoint of the same order.
     */
    @POST("mfs/insurance/products/{productId}/orders/{orderId}/send-otp")
    suspend fun sendOtp(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
    ): DataApiModel<OrderOtpApiModel>

    @POST("mfs/insurance/products/{productId}/orders/{orderId}/confirm")
    suspend fun confirmPayment(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: OtpApiRequestBody,
    ): Response<Unit>

    /**
     * Returns the raw OkHttp ResponseBody rather than parsed JSON, so the caller reads the file
     * bytes and must close the body.
     */
    @GET("mfs/insurance/products/{productId}/orders/{orderId}/policy")
    suspend fun getOrderPolicyFile(
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
    ): ResponseBody

    /**
     * Loads contacts from the product's accident path, wrapped in DataApiModel.
     */
    @GET("mfs/insurance/products/{productId}/accident")
    suspend fun getProductContacts(
        @Path("productId") productId: String,
    ): DataApiModel<ProductContactsApiModel>
}
