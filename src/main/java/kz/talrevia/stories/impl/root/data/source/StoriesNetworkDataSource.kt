/*
 * Declares the Retrofit endpoint that returns stories wrapped in DataApiModel, sized by the width
 * and height query parameters.
 */
package kz.talrevia.stories.impl.root.data.source

import kz.talrevia.stories.impl.root.data.model.StoriesApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

internal interface StoriesNetworkDataSource {
    /**
     * Every request carries a fixed client-type header.
     */
    @Headers("clientType: ANDROID")
    @GET("v1/stories")
    suspend fun getStories(
        @Query("width") width: String,
        @Query("height") height: String,
    ): DataApiModel<StoriesApiModel>
}
