/*
 * Retrofit declarations for the main page: options and paged offers. Each is filtered by the
 * visibility query parameter, which callers pass as screenName.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.main.operations.OffersBlockApiModel
import kz.zalvafen.mfs.finance.impl.data.model.main.operations.OptionWrapperApiModel

import retrofit2.http.GET
import retrofit2.http.Query

internal interface MainPageDataSource {

    @GET("mfs/contents/v1/main/options")
    suspend fun getOptions(
        @Query("visibility") screenName: String,
    ): DataApiModel<OptionWrapperApiModel>

    /**
     * offset and limit are required here, and screenName is sent as visibility.
     */
    @GET("mfs/contents/v1/main/offers")
    suspend fun getOffers(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("visibility") screenName: String,
    ): DataApiModel<OffersBlockApiModel>
}
