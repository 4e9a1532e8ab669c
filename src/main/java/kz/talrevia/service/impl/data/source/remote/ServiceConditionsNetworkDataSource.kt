/*
 * Retrofit interface with one suspend GET for a single service's conditions. It puts serviceId
 * into the URL path and status into a query parameter, and returns the body wrapped in
 * DataApiModel.
 */
package kz.talrevia.service.impl.data.source.remote

import kz.talrevia.service.impl.data.model.ServiceConditionsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceConditionsNetworkDataSource {

    @GET("v2/service/{serviceId}/info")
    suspend fun getServiceConditionsByIdAndStatus(
        @Path("serviceId") serviceId: String,
        @Query("status") status: String
    ): DataApiModel<ServiceConditionsApiModel>
}
