/*
 * Declares the one Retrofit banner endpoint, under a v2 path unlike the asyq/v1 ones. Wrapping the
 * body in Response keeps an HTTP error status from throwing at this call.
 */
package kz.zalvafen.gamification.asyq.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.banner.AsyqBannerApiModel

import retrofit2.Response
import retrofit2.http.GET

internal interface AsyqNetworkDataSource {

    @GET("v2/games/flappy/banner")
    suspend fun getAsyqBanner(): Response<DataApiModel<AsyqBannerApiModel>>
}
