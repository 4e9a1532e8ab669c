/*
 * Retrofit endpoints for agreements, each putting the status code string into the URL path.
 */
package kz.zalvafen.agreements.impl.data.network

import kz.zalvafen.agreements.impl.data.model.AgreedStatusApiModel
import kz.zalvafen.agreements.impl.data.model.UpdateAgreedStatusApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

internal interface AgreementsNetworkDataSource {

    /**
     * Returns the parsed body directly, so Retrofit throws HttpException for a non-2xx status.
     */
    @GET("agreement/v1/agreements/{code}/status")
    suspend fun getStatus(
        @Path("code") code: String
    ): DataApiModel<AgreedStatusApiModel>

    /**
     * Returns the raw Response, so an HTTP error status does not throw and the caller must check
     * it.
     */
    @PATCH("agreement/v1/agreements/{code}")
    suspend fun updateStatus(
        @Path("code") code: String,
        @Body body: UpdateAgreedStatusApiModel
    ): Response<Unit>
}
