/*
 * Declares the Retrofit endpoints for order e-signing. Every call suspends and every result is
 * nullable, and the repository absorbs those nulls through its mappers or with empty-string
 * fallbacks.
 */
package kz.zalvafen.esign.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.esign.impl.data.model.DeviceEsignRequestApiModel
import kz.zalvafen.esign.impl.data.model.EsignScreenApiModel
import kz.zalvafen.esign.impl.data.model.InitEsignApiModel
import kz.zalvafen.esign.impl.data.model.InitEsignRequestApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * When initDeviceEsign gets a null sessionId, the Session-Id header is left out, because Retrofit
 * omits headers whose value is null.
 */
internal interface EshopEsignNetworkDataSource {
    /**
     * The signing intermediate view and the order status both use EsignScreenApiModel as their
     * payload, while both init endpoints return InitEsignApiModel, which carries the link.
     */
    @GET("/eshop/contents/api/v1/views/signingIntermediate")
    suspend fun getSignEdsIntermediate(): DataApiModel<EsignScreenApiModel>?

    @POST("/eshop/orders/api/v1/orders/{orderId}/esign/init")
    suspend fun initEsign(
        @Path("orderId") orderId: Long,
        @Body requestModel: InitEsignRequestApiModel
    ): DataApiModel<InitEsignApiModel>?

    @GET("/eshop/orders/api/v1/orders/{id}/esign/status")
    suspend fun checkEsignStatus(@Path("id") orderId: Long): DataApiModel<EsignScreenApiModel>?

    @POST("/eshop/orders/api/v1/orders/{orderId}/esign-device/init")
    suspend fun initDeviceEsign(
        @Header("Session-Id") sessionId: String?,
        @Path("orderId") orderId: Long,
        @Body requestModel: DeviceEsignRequestApiModel
    ): DataApiModel<InitEsignApiModel>?
}
