/*
 * Declares Retrofit calls for study topics and their words: topics are fetched one page at a time,
 * and one topic's words are read or saved through the same path, keyed by themeId.
 */
package kz.talrevia.qazyna.impl.data.source.remote.network

import kz.talrevia.qazyna.impl.data.model.SaveWordsApiModel
import kz.talrevia.qazyna.impl.data.model.SaveWordsBodyApiModel
import kz.talrevia.qazyna.impl.data.model.TopicsApiModel
import kz.talrevia.qazyna.impl.data.model.WordsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Page size getTopics uses when the caller passes no perPage; FIRST_PAGE of 0 means the default
 * request asks for page 0.
 */
private const val DEFAULT_PAGE_LIMIT = 5
private const val FIRST_PAGE = 0

internal interface StudyNetworkDataSource {

    @GET("/apigw/qaz-learn/v1/topics")
    suspend fun getTopics(
        @Query("page") page: Int = FIRST_PAGE,
        @Query("perPage") perPage: Int = DEFAULT_PAGE_LIMIT,
    ): DataApiModel<TopicsApiModel>

    @GET("/apigw/qaz-learn/v1/topics/{themeId}/words")
    suspend fun getWords(
        @Path("themeId") themeId: String,
    ): DataApiModel<WordsApiModel>

    /**
     * Uses the same URL as getWords but with POST, so only the HTTP method tells the server
     * whether to read or save.
     */
    @POST("/apigw/qaz-learn/v1/topics/{themeId}/words")
    suspend fun saveWords(
        @Path("themeId") themeId: String,
        @Body body: SaveWordsBodyApiModel,
    ): DataApiModel<SaveWordsApiModel>
}
