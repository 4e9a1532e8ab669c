/*
 * Declares a Retrofit API for plugging, unplugging and reconnecting a service, with a suspend
 * function for each call. Plug and unplug post the same request body and get the same response
 * model. Reconnect sends its id in the path and msisdn as a query parameter, and its response
 * comes wrapped in DataApiModel.
 */
package kz.talrevia.service.impl.feature.service.data.source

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
        @Body body: ServiceConnectionApiModelRequest,
    ): ServiceConnectionApiModel

    @POST("v1/service/unplug")
    suspend fun unplugService(
        @Body body: ServiceConnectionApiModelRequest,
    ): ServiceConnectionApiModel

    @PUT("v2/service/{id}/reconnect")
    suspend fun reconnectService(
        @Path("id") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<ServiceConnectionApiModel>
}
