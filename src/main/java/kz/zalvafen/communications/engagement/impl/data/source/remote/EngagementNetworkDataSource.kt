/*
 * Retrofit endpoint for engagement content: the country id is sent as a request header and the
 * page as a query parameter.
 */
package kz.zalvafen.communications.engagement.impl.data.source.remote

import kz.zalvafen.communications.engagement.impl.data.model.EngagementContentApiModel
import kz.zalvafen.core.api.model.DataApiModel

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Used when a caller passes no page, as the repository's call does.
 */
private const val ENGAGEMENT_DEFAULT_PAGE = "main_page"

interface EngagementNetworkDataSource {
    @GET("v1/campaign/content")
    suspend fun getEngagementContent(
        @Header("countryId") countryId: Int,
        @Query("page") page: String = ENGAGEMENT_DEFAULT_PAGE
    ): DataApiModel<EngagementContentApiModel>
}
