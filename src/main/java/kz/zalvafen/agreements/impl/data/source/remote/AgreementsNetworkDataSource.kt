/*
 * Retrofit interface for the agreement endpoints, where getStatus reads one agreement's status
 * inside DataApiModel and updateStatus sends a PATCH for the same code.
 */
package kz.zalvafen.agreements.impl.data.source.remote

import kz.zalvafen.agreements.impl.data.model.AgreedStatusApiModel
import kz.zalvafen.agreements.impl.data.model.UpdateAgreedStatusApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

internal interface AgreementsNetworkDataSource {

    @GET("agreement/v1/agreements/{code}/status")
    suspend fun getStatus(
        @Path("code") code: String,
    ): DataApiModel<AgreedStatusApiModel>

    /**
     * Returning Response means a non-2xx reply does not throw, and the caller checks the status.
     */
    @PATCH("agreement/v1/agreements/{code}")
    suspend fun updateStatus(
        @Path("code") code: String,
        @Body body: UpdateAgreedStatusApiModel,
    ): Response<Unit>
}
