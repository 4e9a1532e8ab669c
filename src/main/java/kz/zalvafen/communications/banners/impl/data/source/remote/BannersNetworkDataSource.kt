/*
 * Declares suspend Retrofit calls that return banner lists wrapped in DataApiModel, one keyed by a
 * countryId header, the other by caller-supplied headers and queries.
 */
package kz.zalvafen.communications.banners.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.api.model.banner.BannerApiModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface BannersNetworkDataSource {

    @GET("v3/banners")
    suspend fun getBannersOnMain(
        @Header("countryId") countryId: Int
    ): DataApiModel<List<BannerApiModel>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/communication/banners")
    suspend fun getCommunicationBanners(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): DataApiModel<List<BannerApiModel>>
}
