/*
 * Retrofit contract for a suspending version-check request whose reply comes wrapped in
 * DataApiModel.
 */
package kz.talrevia.check.version.impl.root.data.source

import kz.talrevia.check.version.impl.root.data.model.CheckVersionInfoApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface CheckVersionNetworkDataSource {

    /**
     * Relative path, resolved against the base URL of whichever Retrofit instance builds this
     * interface.
     */
    @GET("v2/check-version")
    suspend fun getCheckVersionInfo(
        @Query("platform") platform: String,
        @Query("version") version: String
    ): DataApiModel<CheckVersionInfoApiModel>
}
