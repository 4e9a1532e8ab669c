/*
 * Retrofit interface for changing a service's connection state. Plug and unplug POST the same
 * request model as the body and get the connection model back directly.
 */
package kz.talrevia.service.impl.data.source.remote

import kz.talrevia.service.impl.feature.service.data.models.ServiceConnectionApiModel
import kz.talrevia.service.impl.feature.service.data.models.ServiceConnectionApiModelRequest
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceNetworkDataSource {

    @POST("v1/service/plug")
    suspend fun plugService(
        @Body body: ServiceConnectionApiModelRequest
    ): ServiceConnectionApiModel

    @POST("v1/service/unplug")
    suspend fun unplugService(
        @Body body: ServiceConnectionApiModelRequest
    ): ServiceConnectionApiModel

    /**
     * Unlike plug and unplug, reconnect sends no body. It passes the id in the path and msisdn as
     * a query, and its response is wrapped in DataApiModel.
     */
    @PUT("v2/service/{id}/reconnect")
    suspend fun reconnectService(
        @Path("id") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<ServiceConnectionApiModel>
}
