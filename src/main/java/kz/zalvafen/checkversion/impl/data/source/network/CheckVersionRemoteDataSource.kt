/*
 * Declares Retrofit endpoints: one asks the server about a named page for the platform and version
 * sent as headers, and one reports the device OS version.
 */
package kz.zalvafen.checkversion.impl.data.source.network

import kz.zalvafen.checkversion.impl.data.model.CheckVersionPageApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface CheckVersionRemoteDataSource {
    @GET("v1/check-version/part")
    suspend fun checkVersionForPage(
        @Query("page") page: String,
        @Header("platform") platform: String,
        @Header("version") version: String,
    ): DataApiModel<CheckVersionPageApiModel>

    /**
     * Wraps the empty body in Response so callers can read the HTTP status.
     */
    @PUT("v1/request/client/version")
    suspend fun sendVersion(
        @Header("X-OS-Version") osVersion: String,
    ): Response<Unit>
}
