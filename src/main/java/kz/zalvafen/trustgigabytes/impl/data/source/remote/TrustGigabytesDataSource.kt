/*
 * Declares the Retrofit endpoints for trust gigabytes: a GET that reads the offer and a POST that
 * confirms it, on the same relative path, each reply wrapped in DataApiModel and typed as
 * nullable.
 */
package kz.zalvafen.trustgigabytes.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel
import kz.zalvafen.trustgigabytes.impl.data.model.ConfirmTrustGigabytesRequestApiModel
import kz.zalvafen.trustgigabytes.impl.data.model.TrustGigabytesResponseApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TrustGigabytesDataSource {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the instance
     * that creates this interface.
     */
    @GET("mfs/trust-payments/gigabytes")
    suspend fun getTrustGigabytes(): DataApiModel<TrustGigabytesResponseApiModel>?

    @POST("mfs/trust-payments/gigabytes")
    suspend fun confirmTrustGigabytes(
        @Body body: ConfirmTrustGigabytesRequestApiModel,
    ): DataApiModel<SuccessDataApiModel>?
}
