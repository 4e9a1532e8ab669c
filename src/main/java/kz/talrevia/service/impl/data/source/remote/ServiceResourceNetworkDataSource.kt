/*
 * Retrofit interface with one suspend GET that loads resource details for a service. The service
 * id fills the path segment, and status and type are sent as query filters.
 */
package kz.talrevia.service.impl.data.source.remote

import kz.talrevia.service.impl.data.model.ServiceResourceDetailsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceResourceNetworkDataSource {

    @GET("v2/service/{serviceId}/resources")
    suspend fun getResourceDetailsByStatusAndType(
        @Path("serviceId") serviceId: String,
        @Query("status") status: String,
        @Query("type") type: String
    ): DataApiModel<ServiceResourceDetailsApiModel>
}
