/*
 * Declares the Retrofit call that loads the international-calls country list.
 */
package kz.zalvafen.international.calls.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.international.calls.impl.data.model.IntCallsApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface IntCallsNetworkDataSource {

    /**
     * Retrofit sends isDiscounted=true or false, and a non-2xx response makes this suspend call
     * throw.
     */
    @GET("v1/roaming/international-calls/countries")
    suspend fun getIntCallsCountries(
        @Query("isDiscounted") isDiscounted: Boolean,
    ): DataApiModel<IntCallsApiModel>
}
