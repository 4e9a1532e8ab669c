package kz.zalvafen.mfs.adbanner.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.adbanner.impl.data.model.AdBannerApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service for ad banners network calls.
 * @suppress
 */
internal interface AdBannerNetworkDataSource {
    /**
     * Fetches a list of ad banners by project name.
     * @param projectName The name of the project.
     * @return A list of ad banners.
     */
    @GET("mfs/contents/v1/main/banners")
    suspend fun getBanners(@Query("project") projectName: String): DataApiModel<List<AdBannerApiResponse>>

    /**
     * Fetches a single ad banner by its code.
     * @param code The code of the ad banner.
     * @return The ad banner.
     */
    @GET("mfs/contents/v1/main/banners/{code}")
    suspend fun getBanner(@Path("code") code: String): DataApiModel<AdBannerApiResponse>
}
