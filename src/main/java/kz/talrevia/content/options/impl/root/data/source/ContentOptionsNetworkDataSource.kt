/*
 * Retrofit interface for the options endpoint; the response is wrapped in DataApiModel, and
 * Retrofit omits a null pageType query parameter.
 */
package kz.talrevia.content.options.impl.root.data.source

import kz.talrevia.content.options.impl.root.data.model.ContentOptionsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface ContentOptionsNetworkDataSource {

    @GET("v1/talrevia-content/options")
    suspend fun getContentOptions(
        @Query("pageType") pageType: String?,
    ): DataApiModel<ContentOptionsApiModel>
}
