/*
 * Fetches suggested transfer sums for SIM-to-SIM transfers with one GET that takes no parameters.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.mfs.finance.impl.data.model.transfer.SuggestedSumApiModel
import retrofit2.http.GET

interface SuggestionDataSource {

    @GET("v1/transfer-sim2sim/context")
    suspend fun getSuggestedSums(): SuggestedSumApiModel
}
