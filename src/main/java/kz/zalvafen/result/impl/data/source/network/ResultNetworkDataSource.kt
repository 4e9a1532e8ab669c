/*
 * Declares a Retrofit service whose suspend call fetches success-page banners for the given page
 * code, wrapped in DataApiModel.
 */
package kz.zalvafen.result.impl.data.source.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.result.impl.data.model.BannerApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface ResultNetworkDataSource {

    @GET("mfs/contents/v1/success-page/banners")
    suspend fun getBanners(
        @Query(value = "pageCode") pageCode: String
    ): DataApiModel<List<BannerApiModel>>
}
