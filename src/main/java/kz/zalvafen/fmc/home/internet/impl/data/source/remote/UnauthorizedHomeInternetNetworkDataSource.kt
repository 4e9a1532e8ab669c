/*
 * Retrofit interface for the public main-page endpoint. The caller supplies the Authorization
 * header value on each call, and the repository passes its configured basicAuthValue.
 */
package kz.zalvafen.fmc.home.internet.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.home.internet.impl.data.model.MainPageApiModel
import retrofit2.http.GET
import retrofit2.http.Header

private const val AUTHORIZATION_HEADER = "Authorization"

internal interface UnauthorizedHomeInternetNetworkDataSource {

    @GET("v1/home-internet/public/main-page")
    suspend fun getMainPage(
        @Header(AUTHORIZATION_HEADER) basicHeader: String
    ): DataApiModel<MainPageApiModel>?
}
