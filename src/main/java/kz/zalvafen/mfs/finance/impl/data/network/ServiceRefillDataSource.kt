/*
 * Manages automatic top-ups for services: it lists sections of services, connects a refill from a
 * request body, reads one service and deletes a refill. All four calls share the
 * v1/autopay/subscription-services route and are told apart by HTTP method and the optional id
 * segment. Each returns DataApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ConnectServiceRefillRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ConnectServiceRefillResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.DeleteServiceRefillApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ServiceRefillApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ServiceRefillSectionsApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ServiceRefillDataSource {

    @GET("v1/autopay/subscription-services")
    suspend fun getServiceRefillSections(): DataApiModel<ServiceRefillSectionsApiModel>

    @POST("v1/autopay/subscription-services")
    suspend fun connectRefill(
        @Body requestBody: ConnectServiceRefillRequestApiModel,
    ): DataApiModel<ConnectServiceRefillResponseApiModel>

    /**
     * Takes an Int id, while deleteRefill takes a String, so the two path ids are different types
     * even though both fill the same route's last segment.
     */
    @GET("v1/autopay/subscription-services/{serviceId}")
    suspend fun getService(
        @Path("serviceId") serviceId: Int
    ): DataApiModel<ServiceRefillApiModel>

    @DELETE("v1/autopay/subscription-services/{refillId}")
    suspend fun deleteRefill(
        @Path("refillId") refillId: String,
    ): DataApiModel<DeleteServiceRefillApiModel>
}
