/*
 * Retrofit declaration of a suspending GET that puts the service id into the path and returns the
 * detail wrapped in DataApiModel.
 */
package kz.talrevia.roaming.impl.service.detail.data.source

import kz.talrevia.roaming.impl.service.detail.data.models.ServiceDetailApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ServiceDetailNetworkDataSource {

    @GET("v2/service/{serviceId}")
    suspend fun getServiceDetail(
        @Path("serviceId") serviceId: String
    ): DataApiModel<ServiceDetailApiModel>
}
