/*
 * Declares the Retrofit endpoints for fwa services: listing the active ones, fetching one service
 * by its code, and connecting a service with a POST request.
 */
package kz.zalvafen.fmc.service.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.service.impl.data.model.FwaServicesApiModel
import kz.zalvafen.fmc.service.impl.data.model.FwaServicesByCodeApiModel
import kz.zalvafen.fmc.service.impl.data.model.ServiceConnectApiModel
import kz.zalvafen.fmc.service.impl.data.model.ServiceConnectApiModelRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface FwaServicesNetworkDataSource {

    /**
     * Only this call is wrapped in Response, so callers can read the HTTP status themselves. The
     * other two return the parsed body directly, and Retrofit throws for a non-2xx reply.
     */
    @GET("v4/fwa-services/active")
    suspend fun getFwaServices(): Response<DataApiModel<FwaServicesApiModel>>

    /**
     * Retrofit URL-encodes serviceCode into this path segment.
     */
    @GET("v2/fwa-services/services/{serviceCode}")
    suspend fun getFwaServicesByServiceCode(
        @Path("serviceCode") serviceCode: String
    ): DataApiModel<FwaServicesByCodeApiModel>

    /**
     * The body is serialized by the converter of whichever Retrofit instance creates this
     * interface.
     */
    @POST("v1/service/plug")
    suspend fun connectService(@Body body: ServiceConnectApiModelRequest): ServiceConnectApiModel
}
