/*
 * Declares Retrofit GET endpoints for a subscriber's active service, the service catalog and the
 * services-screen banners. The first two are keyed by msisdn.
 */
package kz.zalvafen.service.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.service.impl.data.model.ActiveServiceApiModel
import kz.zalvafen.service.impl.data.model.ServiceBannerApiModel
import kz.zalvafen.service.impl.data.model.ServiceCatalogApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ServiceCatalogNetworkDataSource {

    @GET("v1/service/active")
    suspend fun getActiveService(
        @Query("msisdn") msisdn: String
    ): ActiveServiceApiModel

    @GET("v1/service/catalog")
    suspend fun getServiceCatalog(
        @Query("msisdn") msisdn: String,
        @Query("countryCode") countryCode: String
    ): ServiceCatalogApiModel

    /**
     * The screen filter is fixed in the path, so the method takes no arguments. A missing body
     * comes back as null.
     */
    @GET("v3/banners?screen=services")
    suspend fun getServiceBanners(): DataApiModel<List<ServiceBannerApiModel>>?
}
