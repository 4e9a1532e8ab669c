/*
 * Retrofit service whose suspend call performs a GET on a path relative to the configured base
 * URL.
 */
package kz.zalvafen.imei.verification.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.imei.verification.impl.data.model.ImeiVerificationApiModel
import retrofit2.http.GET

interface ImeiVerificationNetworkDataSource {

    @GET("v1/imei/verification/info")
    suspend fun getData(): DataApiModel<ImeiVerificationApiModel>
}
