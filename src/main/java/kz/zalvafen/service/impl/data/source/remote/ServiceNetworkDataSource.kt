/*
 * Declares the Retrofit GET endpoints that DefaultServiceRepository calls for a category's
 * services, a text search and one service's details.
 */
package kz.zalvafen.service.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.service.impl.data.model.ServiceDetailApiModel
import kz.zalvafen.service.impl.data.model.ServiceSearchApiModel
import kz.zalvafen.service.impl.data.model.ServicesApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ServiceNetworkDataSource {

    /**
     * This method and getServiceDetail return a nullable DataApiModel wrapper, which the
     * repository unwraps with ?.data. Search returns its model directly.
     */
    @GET("v1/service/main")
    suspend fun getServices(
        @Query("categoryId") categoryId: String
    ): DataApiModel<ServicesApiModel>?

    @GET("v1/service/search")
    suspend fun getServiceSearch(
        @Query("q") query: String,
        @Query("countryCode") countryCode: String
    ): ServiceSearchApiModel

    @GET("v1/service/v2/{serviceId}")
    suspend fun getServiceDetail(
        @Path("serviceId") serviceId: String
    ): DataApiModel<ServiceDetailApiModel>?
}
