/*
 * Declares the two Retrofit endpoints the repository uses for sticky banners. A GET fetches the
 * banner wrapped in DataApiModel, and a POST reports a closed banner by sending its request model
 * as the body.
 */
package kz.zalvafen.nbm.sticky.banner.impl.data.source.remote.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.nbm.sticky.banner.impl.data.model.CloseStickyBannerRequestApiModel
import kz.zalvafen.nbm.sticky.banner.impl.data.model.StickyBannerApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface StickyBannerNetworkDataSource {

    @POST("content/v1/sticky-banner/close")
    suspend fun closeStickyBanner(
        @Body body: CloseStickyBannerRequestApiModel,
    )

    @GET("content/v1/sticky-banner")
    suspend fun getStickyBanner(
        @Query("isRoaming") isRoaming: Boolean,
    ): DataApiModel<StickyBannerApiModel>
}
