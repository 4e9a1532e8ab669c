/*
 * Declares a Retrofit interface for eSIM orders: creation posts a request and gets a wrapper with
 * no payload, and status is read back by phone number.
 */
package kz.zalvafen.change.esim.impl.data.source.remote

import kz.zalvafen.change.esim.impl.data.model.EsimOrderApiModel
import kz.zalvafen.change.esim.impl.data.model.EsimOrderRequestModel
import kz.zalvafen.core.api.model.DataApiModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EshopEsimNetworkDataSource {
    /**
     * Unlike the auth interface, this one sets no clientType header.
     */
    @POST("/eshop/orders/api/v1/sims")
    suspend fun createEsimOrder(@Body esimOrderRequestModel: EsimOrderRequestModel): DataApiModel<Unit>

    /**
     * Retrofit URL-encodes phoneNumber into the {msisdn} path segment.
     */
    @GET("/eshop/orders/api/v1/sims/{msisdn}/status")
    suspend fun getEsimOrderStatus(@Path("msisdn") phoneNumber: String): DataApiModel<EsimOrderApiModel>
}
