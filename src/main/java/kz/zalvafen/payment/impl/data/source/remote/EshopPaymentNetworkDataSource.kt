/*
 * Retrofit declarations for the shop's order and basket payment endpoints, covering payment types,
 * order payment setup, details, receipts and status checks. Each method is a suspend call, so
 * callers invoke them from a coroutine.
 */
package kz.zalvafen.payment.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.payment.impl.data.model.OrderStatusResponseApiModel
import kz.zalvafen.payment.impl.data.model.PaymentTypeItemsApiModel
import kz.zalvafen.payment.impl.data.model.scoring.AddPaymentTypeRequestApiModel
import kz.zalvafen.payment.impl.data.model.scoring.OrderReceiptApiModel
import kz.zalvafen.payment.impl.data.model.scoring.PaymentDetailsApiModel
import kz.zalvafen.payment.impl.data.model.scoring.PaymentsInitApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EshopPaymentNetworkDataSource {

    /**
     * Same URL as getScoringPaymentTypes; only the query parameter name differs, shown_type here
     * versus orderType there.
     */
    @GET("/eshop/orders/api/v3/payment-types")
    suspend fun getPaymentTypes(
        @Query("shown_type") type: String
    ): DataApiModel<PaymentTypeItemsApiModel>

    /**
     * Returning Response<Unit> hands non-2xx statuses back as a value instead of throwing, so
     * callers must check isSuccessful themselves.
     */
    @PATCH("/eshop/orders/api/v1/orders/{id}/payment-type")
    suspend fun addPaymentType(
        @Header("Session-Id") sessionId: String,
        @Path("id") orderId: Long,
        @Body body: AddPaymentTypeRequestApiModel
    ): Response<Unit>

    @GET("/eshop/orders/api/v3/payment-types")
    suspend fun getScoringPaymentTypes(
        @Query("orderType") type: String
    ): DataApiModel<PaymentTypeItemsApiModel>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path, while
     * the slash-prefixed paths here resolve from the host root.
     */
    @POST("eshop/orders/api/v1/orders/{orderId}/payments/init")
    suspend fun paymentsInit(
        @Header("Session-Id") sessionId: String,
        @Path("orderId") orderId: Long
    ): DataApiModel<PaymentsInitApiModel>

    @GET("/eshop/orders/api/v1/orders/{id}/payments/details")
    suspend fun getPaymentDetails(
        @Header("Session-Id") sessionId: String,
        @Path("id") orderId: Long
    ): DataApiModel<PaymentDetailsApiModel>

    @GET("/eshop/orders/api/v1/orders/{orderId}/payments/receipt/link")
    suspend fun getOrderReceipt(
        @Header("Session-Id") sessionId: String,
        @Path("orderId") orderId: Long
    ): DataApiModel<OrderReceiptApiModel>

    /**
     * Wrapped in Response, so a failing status comes back to the caller to inspect and is not
     * thrown.
     */
    @GET("/eshop/orders/api/v2/orders/{orderId}/status")
    suspend fun checkOrderStatus(
        @Path("orderId") orderId: Long
    ): Response<OrderStatusResponseApiModel.OrderStatusApiModel>

    /**
     * With no declared return type this suspend call returns Unit, and a non-2xx status surfaces
     * as a thrown HttpException.
     */
    @POST("/eshop/basket/{sessionId}/payment-types/{paymentType}")
    suspend fun addPaymentTypeToCart(
        @Path("sessionId") sessionId: String,
        @Path("paymentType") paymentType: Int
    )
    @POST("/eshop/orders/api/v1/orders/{orderId}/sync-status")
    suspend fun syncBrokerStatus(
        @Path("orderId") orderId: Long
    ): Response<Unit>

}
