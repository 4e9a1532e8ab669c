/*
 * Retrofit declarations for tariff resources: a parameterless GET of resource pages, a per-tariff
 * GET filtered by status and type, and a PUT that prolongs a resource. These are separate
 * requests, and none of them requires another to run first.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.core.api.model.MessageApiModel
import kz.talrevia.tariff.impl.data.model.ProlongResourceApiModelRequest
import kz.talrevia.tariff.impl.data.model.ResourcePagesApiModel
import kz.talrevia.tariff.impl.data.model.TariffResourceDetailsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TariffResourceNetworkDataSource {
    @GET("v2/talrevia/tariff/resources")
    suspend fun getResourcePages(): DataApiModel<ResourcePagesApiModel>

    /**
     * tariffId fills the path segment, while status and type both go into the query string, so all
     * three must be supplied.
     */
    @GET("v2/talrevia/tariff/{tariffId}/resources")
    suspend fun getResourceDetailsByStatusAndType(
        @Path("tariffId") tariffId: String,
        @Query("status") status: String,
        @Query("type") type: String,
    ): DataApiModel<TariffResourceDetailsApiModel>

    /**
     * Uses PUT with a body and returns only a message model, not resource data.
     */
    @PUT("v2/service/gift/prolong")
    suspend fun prolongResource(@Body body: ProlongResourceApiModelRequest): DataApiModel<MessageApiModel>
}
