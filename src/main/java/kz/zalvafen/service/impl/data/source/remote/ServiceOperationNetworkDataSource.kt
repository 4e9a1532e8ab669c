/*
 * Declares Retrofit endpoints that change a subscriber's service: reconnect uses PUT, plug uses
 * POST and unplug uses DELETE. Each puts serviceId in the path and msisdn in the query string.
 * Each answers with a ServiceConnectionApiModel wrapped in DataApiModel, and only unplug's wrapper
 * is declared non-nullable.
 */
package kz.zalvafen.service.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.service.impl.data.model.ServiceConnectionApiModel
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ServiceOperationNetworkDataSource {

    @PUT("v2/service/{serviceId}/reconnect")
    suspend fun reconnectService(
        @Path("serviceId") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<ServiceConnectionApiModel>?

    @POST("v2/service/{serviceId}/plug")
    suspend fun plugService(
        @Path("serviceId") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<ServiceConnectionApiModel>?

    @DELETE("v2/service/{serviceId}/unplug")
    suspend fun unplugService(
        @Path("serviceId") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<ServiceConnectionApiModel>
}
