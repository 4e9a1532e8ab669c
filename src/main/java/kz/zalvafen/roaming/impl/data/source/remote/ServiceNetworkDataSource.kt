/*
 * Retrofit declarations that plug, unplug or reconnect a service. Plug and unplug send their
 * parameters as a ServiceConnectionApiModelRequest body.
 */
package kz.zalvafen.roaming.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.roaming.impl.data.model.ServiceConnectionApiModelRequest
import kz.zalvafen.roaming.impl.data.model.service.ServiceConnectionApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceNetworkDataSource {
    @POST("v1/service/plug")
    suspend fun plugService(
        @Body body: ServiceConnectionApiModelRequest,
    ): ServiceConnectionApiModel

    @POST("v1/service/unplug")
    suspend fun unplugService(
        @Body body: ServiceConnectionApiModelRequest,
    ): ServiceConnectionApiModel

    /**
     * This is the same route as ServiceDetailNetworkDataSource.reconnectService, but the response
     * is decoded into ServiceConnectionApiModel.
     */
    @PUT("v2/service/{id}/reconnect")
    suspend fun reconnectService(
        @Path("id") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<ServiceConnectionApiModel>
}
