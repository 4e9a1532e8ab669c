/*
 * Declares the Retrofit endpoints for reading tariff catalogue data and for adding tariffs to a
 * basket session, and Retrofit builds the implementation at runtime from the annotations. Basket
 * calls carry the session id in the path and send a request body. Catalogue calls use path ids and
 * query parameters. Five of the six replies come wrapped in DataApiModel.
 */
package kz.zalvafen.tariff.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.tariff.api.domain.model.CartTariffRequestModel
import kz.zalvafen.tariff.impl.data.model.CartProductResponseApiModel
import kz.zalvafen.tariff.impl.data.model.TariffApiModel
import kz.zalvafen.tariff.impl.data.model.TariffListApiResponse
import kz.zalvafen.tariff.impl.data.model.device.cart.AddToCartDeviceTariffRequestApiModel
import kz.zalvafen.tariff.impl.data.model.device.cart.CartDeviceTariffResponseApiModel
import kz.zalvafen.tariff.impl.data.model.scoring.constructor.ConstructorTariffApiModel
import kz.zalvafen.tariff.impl.data.model.scoring.recommended.RecommendedTariffsApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TariffNetworkDataSource {

    /**
     * The path has no leading slash, so Retrofit appends it to any path already in the base URL.
     */
    @POST("eshop/basket/api/v1/{sessionId}/tariffs")
    suspend fun addDeviceTariffToCart(
        @Path("sessionId")
        sessionId: String,
        @Body requestModel: AddToCartDeviceTariffRequestApiModel,
    ): DataApiModel<CartDeviceTariffResponseApiModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The reply is read straight into CartProductResponseApiModel with no
     * DataApiModel wrapper.
     */
    @POST("/eshop/basket/{sessionId}/tariffs")
    suspend fun addMobileNumberTariffToCart(
        @Path("sessionId")
        sessionId: String,
        @Body
        cartTariffRequestModel: CartTariffRequestModel
    ): CartProductResponseApiModel

    /**
     * Callers that omit enabled send enabled=true, and campaignId goes out under the query name
     * deeplinkValue.
     */
    @GET("/eshop/catalog/api/v2/tariffs")
    suspend fun getTariffs(
        @Query("type")
        type: String,
        @Query("enabled")
        enabled: Boolean = true,
        @Query("deeplinkValue")
        campaignId: String,
    ): DataApiModel<TariffListApiResponse>

    @GET("/eshop/catalog/api/v2/tariffs/{tariffId}")
    suspend fun getTariffById(
        @Path("tariffId") tariffId: Int,
    ): DataApiModel<TariffApiModel>

    /**
     * When period is null, Retrofit leaves it out of the query string entirely.
     */
    @GET("eshop/catalog/api/v2/products/{id}/tariffs")
    suspend fun getRecommendedTariffs(
        @Path("id") productId: Int,
        @Query("period") period: Int?,
    ): DataApiModel<RecommendedTariffsApiModel>

    @GET("eshop/catalog/api/v1/products/{productId}/constructor-tariffs")
    suspend fun getConstructorTariff(
        @Path("productId") productId: Int,
    ): DataApiModel<ConstructorTariffApiModel>

}
