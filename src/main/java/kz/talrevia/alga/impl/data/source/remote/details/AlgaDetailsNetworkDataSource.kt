/*
 * Fetches details as an unparsed ResponseBody, so the caller decodes the JSON itself.
 */
package kz.talrevia.alga.impl.data.source.remote.details

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

internal interface AlgaDetailsNetworkDataSource {

    @GET("v3/alga/details")
    suspend fun getDetails(
        @Query("healthAppAvailable") healthAppAvailable: Boolean,
    ): ResponseBody
}
