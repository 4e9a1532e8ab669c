/*
 * Retrofit interface that sends a GET to v1/auth/client-status with the msisdn as a query
 * parameter and returns the parsed API model.
 */
package kz.talrevia.auth.impl.data.source

import kz.talrevia.auth.impl.data.model.ClientStatusApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LoginNetworkDataSource {

    @GET("v1/auth/client-status")
    suspend fun getClientStatus(
        @Query("msisdn") msisdn: String,
    ): ClientStatusApiModel
}
