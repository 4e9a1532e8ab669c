/*
 * Retrofit declarations for reading a service's details and running operations on it. Two POST
 * methods run a generic operation. One puts serviceId and msisdn in the URL, while the other sends
 * a ServiceConnectionApiModelRequest body and names only the operation type. Plug and reconnect
 * use separate v2 routes.
 */
package kz.zalvafen.roaming.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingDetailsApiModel
import kz.zalvafen.roaming.impl.data.model.ServiceConnectionApiModelRequest
import kz.zalvafen.roaming.impl.data.model.ServicePlugApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceDetailNetworkDataSource {

    @GET("v1/service/v2/{serviceId}")
    suspend fun getRoamingDetails(
        @Path("serviceId") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<RoamingDetailsApiModel>


    /**
     * operationType becomes a path segment after the service id.
     */
    @POST("v1/service/{serviceId}/{operationType}")
    suspend fun postServiceOperationTele2(
        @Path("serviceId") serviceId: String,
        @Path("operationType") operationType: String,
        @Query("msisdn") msisdn: String
    ): ServicePlugApiModel

    /**
     * Here the service id travels inside the request body rather than the path.
     */
    @POST("v1/service/{operationType}")
    suspend fun postServiceOperationTalrevia(
        @Path("operationType") operationType: String,
        @Body body: ServiceConnectionApiModelRequest,
    ): ServicePlugApiModel

    @POST("v2/service/{serviceId}/plug")
    suspend fun plugService(
        @Path("serviceId") serviceId: String,
        @Query("msisdn") msisdn: String
    ): ServicePlugApiModel

    /**
     * The path placeholder is named id but is bound to serviceId. ServiceNetworkDataSource
     * declares this same route with a different response model.
     */
    @PUT("v2/service/{id}/reconnect")
    suspend fun reconnectService(
        @Path("id") serviceId: String,
        @Query("msisdn") msisdn: String
    ): DataApiModel<ServicePlugApiModel>
}
