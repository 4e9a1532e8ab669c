/*
 * Declares the Retrofit endpoints for the detailing feature: a profile lookup by msisdn, a cost
 * summary and a cost history for a period, and a request that sends costs to an email. Every call
 * is suspending and returns its payload wrapped in DataApiModel, so callers must run it inside a
 * coroutine.
 */
package kz.zalvafen.detailing.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.detailing.impl.data.model.DetailingCostsHistoryApiModel
import kz.zalvafen.detailing.impl.data.model.DetailingCostsSummaryApiModel
import kz.zalvafen.detailing.impl.data.model.DetailingProfileApiModel
import kz.zalvafen.detailing.impl.data.model.DetailingSendEmailRequestApiModel
import kz.zalvafen.detailing.impl.data.model.MessageApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DetailingNetworkDataSource {

    @GET("v2/profile/me")
    suspend fun getEmail(@Query("msisdn") msisdn: String): DataApiModel<DetailingProfileApiModel>

    @GET("v3/user/costs/summary")
    suspend fun getCostSummaryDetails(
        @Query("periodStart") periodStart: String,
        @Query("periodEnd") periodEnd: String
    ): DataApiModel<DetailingCostsSummaryApiModel>

    /**
     * A null type leaves the type query parameter out of the request, because Retrofit omits null
     * query values.
     */
    @GET("v3/user/costs/details")
    suspend fun getCostsHistory(
        @Query("type") type: String?,
        @Query("periodStart") periodStart: String,
        @Query("periodEnd") periodEnd: String
    ): DataApiModel<DetailingCostsHistoryApiModel>

    @POST("v3/user/costs/send")
    suspend fun sendToEmail(@Body params: DetailingSendEmailRequestApiModel): DataApiModel<MessageApiModel>
}
