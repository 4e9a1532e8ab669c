/*
 * Retrofit declarations for the safe-internet domain lists. They cover reading a page of domains
 * for a list type, adding a domain from a request body, and deleting a domain by list type and
 * name. Each call suspends and returns a DataApiModel wrapper.
 */
package kz.talrevia.tumar.impl.data.source.blacklist

import kz.talrevia.core.api.model.MessageApiModel
import kz.talrevia.tumar.impl.data.model.banner.TumarBlacklistDomainActionApiModelRequest
import kz.talrevia.tumar.impl.data.model.blacklist.TumarBlacklistDomainApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TumarBlacklistNetworkDataSource {

    /**
     * listType is placed in the path. When callers omit paging, they get page 0 with 20 entries.
     */
    @GET("safe-internet/domains/{listType}")
    suspend fun getDomains(
        @Path("listType") listType: String,
        @Query("page") page: Int = 0,
        @Query("perPage") perPage: Int = 20,
    ): DataApiModel<TumarBlacklistDomainApiModel>

    @POST("safe-internet/domains")
    suspend fun addDomain(
        @Body body: TumarBlacklistDomainActionApiModelRequest,
    ): DataApiModel<MessageApiModel>

    /**
     * The DELETE sends both arguments as query parameters, not as a body.
     */
    @DELETE("safe-internet/domains")
    suspend fun deleteDomain(
        @Query("listType") listType: String,
        @Query("domain") domain: String,
    ): DataApiModel<MessageApiModel>
}
