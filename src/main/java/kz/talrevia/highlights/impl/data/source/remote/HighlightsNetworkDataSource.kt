/*
 * Declares the Retrofit endpoints for highlights. Each suspend function returns a parsed body,
 * except sharing, which returns the raw ResponseBody so the caller can read its bytes.
 */
package kz.talrevia.highlights.impl.data.source.remote

import kz.talrevia.highlights.impl.data.model.HighlightsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HighlightsNetworkDataSource {

    @GET("v1/talrevia-content/highlights")
    suspend fun getHighlights(): DataApiModel<HighlightsApiModel>

    /**
     * With a Unit return, any 2xx response counts as success, and a non-2xx status is thrown as an
     * HttpException.
     */
    @POST("v1/aux/new-year/gift/enable")
    suspend fun takeGift()

    /**
     * The code fills the path segment, so "abc" requests
     * v1/talrevia-content/highlights/abc/sharing.
     */
    @GET("v1/talrevia-content/highlights/{code}/sharing")
    suspend fun getSharingResource(@Path("code") code: String): ResponseBody
}
