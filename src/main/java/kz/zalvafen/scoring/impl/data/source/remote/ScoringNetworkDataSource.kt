/*
 * Declares the Retrofit calls of the scoring flow: reading an order by its session GUID and a
 * product by numeric id, then starting scoring and signing the agreement for an order id, with the
 * session sent as a header.
 */
package kz.zalvafen.scoring.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.scoring.impl.data.model.order.OrderBySessionIdApiModel
import kz.zalvafen.scoring.impl.data.model.payment.InitScoringRequestApiModel
import kz.zalvafen.scoring.impl.data.model.product.ScoringProductDetailsApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ScoringNetworkDataSource {

    @GET("/eshop/orders/api/v1/orders/guid/{sessionId}")
    suspend fun getOrderBySessionId(@Path("sessionId") sessionId: String): DataApiModel<OrderBySessionIdApiModel>

    @GET("/eshop/catalog/api/v3/products/{id}")
    suspend fun getProduct(@Path("id") productId: Int): DataApiModel<ScoringProductDetailsApiModel>

    /**
     * Returning Response<Unit> makes a non-2xx status come back as a value to inspect instead of
     * an exception, and any body is dropped.
     */
    @POST("/eshop/orders/api/v1/orders/{id}/scoring/init")
    suspend fun initScoring(
        @Header("Session-Id") sessionId: String,
        @Path("id") orderId: Long,
        @Body body: InitScoringRequestApiModel
    ): Response<Unit>

    @POST("/eshop/orders/api/v1/orders/{id}/esign/agreement")
    suspend fun signScoringAgreement(
        @Header("Session-Id") sessionId: String,
        @Path("id") orderId: Long
    ): Response<Unit>
}
