/*
 * Retrofit service for short-link attribution; both arguments fill the shortlinks path template,
 * and the parsed body may be null.
 */
package kz.zalvafen.deeplinks.impl.data.network

import kz.zalvafen.deeplinks.impl.data.model.OneLinkApiModel
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AppsflyerNetworkDataSource {

    @GET("api/v2.0/shortlinks/{oneLinkId}/{id}")
    suspend fun getOneLinkAttribution(
        @Path("oneLinkId") oneLinkId: String,
        @Path("id") id: String,
    ): OneLinkApiModel?
}
