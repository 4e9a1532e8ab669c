/*
 * Declares the Retrofit endpoints of the delivery backend: geocoding, address search, pickup
 * branches, the city list, and attaching a delivery choice to a basket. All calls are suspend
 * functions. Because each path starts with "/", Retrofit resolves it from the host root rather
 * than appending it to the base URL's path. Session-scoped calls put the session id into the path.
 * Responses are wrapped in DataApiModel, except the basket calls, which return
 * CartProductResponseApiModel.
 */
package kz.zalvafen.delivery.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryByCourierApiModelRequest
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupDeliveryApiModelRequest
import kz.zalvafen.delivery.impl.data.model.AddressGeocodeApiModel
import kz.zalvafen.delivery.impl.data.model.AddressSearchRequestApiModel
import kz.zalvafen.delivery.impl.data.model.CartDeliveryOptionRequestModel
import kz.zalvafen.delivery.impl.data.model.CartProductResponseApiModel
import kz.zalvafen.delivery.impl.data.model.CityResponseApiModel
import kz.zalvafen.delivery.impl.data.model.DeliveryBranchesResponseApiModel
import kz.zalvafen.delivery.impl.data.model.GeocodeApiModel
import kz.zalvafen.delivery.impl.data.model.GeocodeByUriRequestApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveryNetworkDataSource {

    @POST("/eshop/delivery/api/v1/geocode/by-uri")
    suspend fun getGeocodeByUri(
        @Body request: GeocodeByUriRequestApiModel
    ): DataApiModel<AddressGeocodeApiModel>

    @POST("/eshop/delivery/api/v1/address/search")
    suspend fun getSuggestedAddressList(@Body request: AddressSearchRequestApiModel): DataApiModel<GeocodeApiModel>

    /**
     * Branches are read from the v4 API, keyed by the basket session id.
     */
    @GET("/eshop/delivery/api/v4/branches/{sessionId}")
    suspend fun getDeliveryBranches(
        @Path(value = "sessionId") sessionId: String
    ): DataApiModel<DeliveryBranchesResponseApiModel>

    /**
     * Retrofit does not see the Kotlin default value. Callers that omit the argument still send
     * enabled=true, because Kotlin fills it in.
     */
    @GET("/eshop/delivery/api/v1/cities")
    suspend fun getCityList(
        @Query("enabled") enabled: Boolean = true
    ): DataApiModel<CityResponseApiModel>

    /**
     * The courier and self-pickup calls post to the same URL; only the body type differs.
     */
    @POST("/eshop/basket/{sessionId}/delivery")
    suspend fun addDeliveryByCourierToCart(
        @Path(value = "sessionId") sessionId: String,
        @Body deliveryByCourierRequestDTO: DeliveryByCourierApiModelRequest
    ): CartProductResponseApiModel

    @POST("/eshop/basket/{sessionId}/delivery")
    suspend fun addSelfPickupDeliveryToCart(
        @Path(value = "sessionId") sessionId: String,
        @Body selfPickupDeliveryRequestDTO: SelfPickupDeliveryApiModelRequest
    ): CartProductResponseApiModel

    /**
     * Uses the versioned api/v1 basket path rather than the unversioned path of the two calls
     * above, and sends a generic delivery-option body.
     */
    @POST("/eshop/basket/api/v1/{sessionId}/delivery")
    suspend fun addDeliveryOptionToCart(
        @Path(value = "sessionId") sessionId: String,
        @Body cartDeliveryOptionRequestModel: CartDeliveryOptionRequestModel
    ): CartProductResponseApiModel
}
