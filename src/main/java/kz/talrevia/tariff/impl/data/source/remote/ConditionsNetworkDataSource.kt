/*
 * Two Retrofit suspend GETs on the same tariff info path; they differ only in which single query
 * parameter is sent with the path id.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ConditionsNetworkDataSource {

    @GET("v2/talrevia/tariff/{tariffId}/info")
    suspend fun getTariffConditionsByIdWithPageType(
        @Path("tariffId") tariffId: String,
        @Query("pageType") pageType: String
    ): DataApiModel<TariffConditionsApiModel>

    /**
     * Same URL as the previous method, but filtered by status instead of pageType; each request
     * sends exactly one of the two.
     */
    @GET("v2/talrevia/tariff/{tariffId}/info")
    suspend fun getTariffConditionsByIdWithStatus(
        @Path("tariffId") tariffId: String,
        @Query("status") status: String
    ): DataApiModel<TariffConditionsApiModel>
}
