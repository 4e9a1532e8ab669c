/*
 * Declares Retrofit GET endpoints that check a platform and version pair passed as query
 * parameters.
 */
package kz.zalvafen.checkversion.impl.data.source.network

import kz.zalvafen.checkversion.impl.data.model.CheckVersionApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ClearCheckVersionRemoteDataSource {
    @GET("v1/aux/check-version")
    suspend fun checkVersionTele2(
        @Query("platform") platform: String,
        @Query("version") version: String,
    ): CheckVersionApiModel

    /**
     * Unlike the v1 call, this returns the model inside a DataApiModel wrapper.
     */
    @GET("v2/check-version")
    suspend fun checkVersionTalrevia(
        @Query("platform") platform: String,
        @Query("version") version: String,
    ): DataApiModel<CheckVersionApiModel>
}
