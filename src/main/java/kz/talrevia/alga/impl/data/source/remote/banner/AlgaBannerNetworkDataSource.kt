/*
 * Declares a Retrofit GET call that fetches the banner wrapped in the shared DataApiModel
 * envelope.
 */
package kz.talrevia.alga.impl.data.source.remote.banner

import kz.talrevia.alga.impl.data.model.banner.AlgaBannerApiModel
import kz.zalvafen.core.api.model.DataApiModel

import retrofit2.http.GET

internal interface AlgaBannerNetworkDataSource {

    @GET("v2/alga/banner")
    suspend fun getBanner(): DataApiModel<AlgaBannerApiModel>
}
