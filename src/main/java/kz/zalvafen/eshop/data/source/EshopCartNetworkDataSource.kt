/*
 * Declares Retrofit endpoints for the basket service, keyed either by a session id in the path or
 * by a basket id. A caller creates a device, scoring or number-sale basket from a session, then
 * reads that basket's type or calculated prices. Each method suspends. None returns Response, so a
 * non-2xx status is thrown as HttpException rather than returned.
 */
package kz.zalvafen.eshop.data.source

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.eshop.data.model.cart.CartProductResponseApiModel
import kz.zalvafen.eshop.data.model.cart.CartTypeApiModel
import kz.zalvafen.eshop.data.model.cart.CreateDeviceCartRequestApiModel
import kz.zalvafen.eshop.data.model.cart.CreateScoringCartRequestApiModel
import kz.zalvafen.eshop.data.model.cart.DeviceCalculatedPriceApiModel
import kz.zalvafen.eshop.data.model.cart.ScoringCartApiModel
import kz.zalvafen.eshop.data.model.catalog.CalculatedPriceApiModel
import kz.zalvafen.eshop.domain.model.cart.mobile.numbers.MobileNumberSalesCartRequestModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths start with a slash, so Retrofit resolves them against the host root and drops any path
 * segment in the base URL.
 */
internal interface EshopCartNetworkDataSource {

    @POST("/eshop/basket/api/v1/{sessionId}/products")
    suspend fun addProductToCart(
        @Path("sessionId") sessionId: String,
        @Body cartProductRequestModel: CreateDeviceCartRequestApiModel
    ): DataApiModel<CartProductResponseApiModel>

    /**
     * Unlike the other creators, this one's reply is parsed straight into the model without the
     * DataApiModel wrapper, and its body is a domain model serialized as is.
     */
    @POST("/eshop/basket/{sessionId}/numbers")
    suspend fun createMobileNumberSalesCart(
        @Path("sessionId") sessionId: String,
        @Body requestDto: MobileNumberSalesCartRequestModel
    ): CartProductResponseApiModel

    @POST("/eshop/basket/api/v1/{sessionId}")
    suspend fun createScoringCart(
        @Path("sessionId") sessionId: String,
        @Body scoringCartRequestModel: CreateScoringCartRequestApiModel
    ): DataApiModel<ScoringCartApiModel>

    @GET("/eshop/basket/id/{cartId}")
    suspend fun getCartType(
        @Path("cartId") cartId: String
    ): CartTypeApiModel

    /**
     * Here the basket id is an Int, while getCartType takes it as a String.
     */
    @GET("/eshop/basket/api/v1/baskets/{id}/numbers/calculated-prices")
    suspend fun getCalculatedNumberPrice(
        @Path("id") cartId: Int,
        @Query("type") type: String,
        @Query("tariffId") tariffId: Int
    ): DataApiModel<CalculatedPriceApiModel>

    @GET("/eshop/basket/api/v1/{sessionId}/calculate-prices")
    suspend fun getDeviceCalculatedPrice(
        @Path("sessionId") sessionId: String
    ): DataApiModel<DeviceCalculatedPriceApiModel>
}
