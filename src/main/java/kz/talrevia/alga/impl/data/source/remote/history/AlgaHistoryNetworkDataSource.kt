/*
 * Fetches one page of history info, with limit and offset sent as query parameters.
 */
package kz.talrevia.alga.impl.data.source.remote.history

import kz.talrevia.alga.impl.data.model.history.AlgaHistoryInfoApiModel
import kz.zalvafen.core.api.model.DataApiModel

import retrofit2.http.GET
import retrofit2.http.Query

internal interface AlgaHistoryNetworkDataSource {

    /**
     * Calling with no arguments requests the first page, with limit 15 and offset 0.
     */
    @GET("v1/alga/history")
    suspend fun getHistoryInfo(
        @Query("limit") limit: Int = DEFAULT_ITEM_LIMIT,
        @Query("offset") offset: Int = ITEM_OFFSET,
    ): DataApiModel<AlgaHistoryInfoApiModel>
}

private const val DEFAULT_ITEM_LIMIT = 15
private const val ITEM_OFFSET = 0
