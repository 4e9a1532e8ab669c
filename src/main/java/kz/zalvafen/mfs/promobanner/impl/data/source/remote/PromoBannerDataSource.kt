/*
 * Declares the Retrofit endpoint that fetches promo banners in one suspend call, returning them in
 * a data wrapper.
 */
package kz.zalvafen.mfs.promobanner.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.promobanner.impl.data.model.PromoBannersApiModel
import retrofit2.http.GET

interface PromoBannerDataSource {
    @GET("mfs/contents/v1/promo-banners")
    suspend fun getPromoBanners(): DataApiModel<PromoBannersApiModel>
}
