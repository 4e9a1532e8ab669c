/*
 * Declares the Retrofit GET endpoints for the detail payload and its history, both keyed by msisdn
 * and returning the raw Retrofit Response.
 */
package kz.talrevia.alga.feature.detail.data.source

import kz.talrevia.alga.feature.detail.data.models.AlgaDetailApiModel
import kz.talrevia.alga.feature.detail.data.models.AlgaHistoryApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AlgaDetailNetworkDataSource {

    /**
     * The include parameter is sent as "all" unless a caller passes another value.
     */
    @GET("v1/alga")
    suspend fun getDetail(
        @Query("healthAppAvailable") healthAppAvailable: Boolean,
        @Query("include") include: String = "all",
        @Query("msisdn") msisdn: String,
    ): Response<AlgaDetailApiModel>

    @GET("v1/alga/history")
    suspend fun getHistory(
        @Query("msisdn") msisdn: String,
    ): Response<AlgaHistoryApiModel>
}
