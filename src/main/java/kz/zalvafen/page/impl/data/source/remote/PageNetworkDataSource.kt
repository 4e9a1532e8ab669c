/*
 * Retrofit endpoint for fetching a page from a URL supplied at call time.
 */
package kz.zalvafen.page.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.page.impl.data.model.PageApiModel
import retrofit2.http.GET
import retrofit2.http.Url

interface PageNetworkDataSource {

    @GET
    suspend fun getPage(
        @Url url: String
    ): DataApiModel<PageApiModel>

}
