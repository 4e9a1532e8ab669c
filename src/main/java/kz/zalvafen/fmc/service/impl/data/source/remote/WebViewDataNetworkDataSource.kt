/*
 * Declares the one Retrofit call that fetches the HOME_INTERNET links payload, wrapped in
 * DataApiModel.
 */
package kz.zalvafen.fmc.service.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.service.impl.data.model.WebViewDataApiModel
import retrofit2.http.GET

interface WebViewDataNetworkDataSource {

    @GET("v2/fwa-services/links/HOME_INTERNET")
    suspend fun getHomeInternetWebViewData(): DataApiModel<WebViewDataApiModel>
}
