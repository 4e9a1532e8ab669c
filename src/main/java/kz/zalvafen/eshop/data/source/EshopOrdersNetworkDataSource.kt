/*
 * Declares Retrofit endpoints for the orders service: listing a user's orders, reading one order
 * and creating an order from a basket. The three detail methods call the same URL and differ only
 * in the model the JSON is parsed into. The method chosen therefore decides which fields of the
 * order are read. No method returns Response, so errors are thrown as HttpException.
 */
package kz.zalvafen.eshop.data.source

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.eshop.data.model.order.CreateDeviceOrderRequestApiModel
import kz.zalvafen.eshop.data.model.order.MnpOrderDetailsApiModel
import kz.zalvafen.eshop.data.model.order.MobileNumberSaleOrderDetailsApiModel
import kz.zalvafen.eshop.data.model.order.OrderItemsApiModel
import kz.zalvafen.eshop.data.model.order.OrderResponse
import kz.zalvafen.eshop.data.model.order.ShopOrderDetailsApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EshopOrdersNetworkDataSource {
    @GET("/eshop/orders/api/v2/orders")
    suspend fun getOrderListByUserId(
        @Query("user_id") userId: String
    ): DataApiModel<OrderItemsApiModel>

    @GET("/eshop/orders/api/v2/orders/{orderId}")
    suspend fun getMobileNumberSaleOrderDetails(
        @Path("orderId") orderId: Long
    ): DataApiModel<MobileNumberSaleOrderDetailsApiModel>

    @GET("/eshop/orders/api/v2/orders/{orderId}")
    suspend fun getMnpOrderDetails(
        @Path("orderId") orderId: Long
    ): DataApiModel<MnpOrderDetailsApiModel>

    @GET("/eshop/orders/api/v2/orders/{orderId}")
    suspend fun getShopOrderDetails(
        @Path("orderId") orderId: Long
    ): DataApiModel<ShopOrderDetailsApiModel>

    /**
     * This is the only call here that also carries the session in a Session-Id header; the scoring
     * variant at v6 sends only the basket id and body.
     */
    @POST("/eshop/orders/api/v5/orders/basket/{cartId}")
    suspend fun createOrder(
        @Header("Session-Id") sessionId: String,
        @Path("cartId") cartId: Int,
        @Body shopOrderApiRequestModel: CreateDeviceOrderRequestApiModel
    ): OrderResponse

    @POST("/eshop/orders/api/v6/orders/basket/{cartId}")
    suspend fun createScoringOrder(
        @Path("cartId") cartId: Int,
        @Body shopOrderApiRequestModel: CreateDeviceOrderRequestApiModel
    ): OrderResponse
}
