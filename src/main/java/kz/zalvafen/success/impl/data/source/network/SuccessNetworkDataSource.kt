/*
 * Declares the Retrofit endpoint that fetches success-page banners for a page code, wrapped in
 * DataApiModel.
 */
package kz.zalvafen.success.impl.data.source.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.success.impl.data.model.BannerApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SuccessNetworkDataSource {

    /**
     * The path is relative to the Retrofit base URL, and pageCode is sent as a query parameter.
     */
    @GET("mfs/contents/v1/success-page/banners")
    suspend fun getBanners(@Query("pageCode") pageCode: String): DataApiModel<List<BannerApiModel>>

}
