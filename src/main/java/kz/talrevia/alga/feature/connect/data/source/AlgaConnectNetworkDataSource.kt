/*
 * Retrofit GET endpoint for the connect details, keyed by the msisdn query parameter, returning
 * the raw HTTP response.
 */
package kz.talrevia.alga.feature.connect.data.source

import kz.talrevia.alga.feature.connect.data.models.AlgaConnectApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface AlgaConnectNetworkDataSource {
    @GET("v1/alga/details")
    suspend fun getDetail(@Query("msisdn") msisdn: String): Response<AlgaConnectApiModel>
}
