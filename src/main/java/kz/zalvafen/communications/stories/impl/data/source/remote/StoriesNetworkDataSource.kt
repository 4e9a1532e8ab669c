/*
 * Declares the Retrofit service for the stories backend. One GET returns story categories for a
 * country sent as a header. One POST sends a category-read body and returns nothing.
 */
package kz.zalvafen.communications.stories.impl.data.source.remote

import kz.zalvafen.communications.stories.impl.data.model.StoriesCategoriesApiModel
import kz.zalvafen.communications.stories.impl.data.model.StoryCategoryReadApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

public interface StoriesNetworkDataSource {
    /**
     * The result comes wrapped in DataApiModel, so callers unwrap the categories model.
     */
    @GET("v4/stories/categories")
    public suspend fun getStories(
        @Header("countryId") countryId: Int,
    ): DataApiModel<StoriesCategoriesApiModel>

    @POST("v3/stories/mark-as-read")
    public suspend fun markCategoryAsRead(
        @Body categoryReadApiModel: StoryCategoryReadApiModel,
    )
}
