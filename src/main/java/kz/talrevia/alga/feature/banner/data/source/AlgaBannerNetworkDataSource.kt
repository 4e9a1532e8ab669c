/*
 * Declares the Retrofit endpoints for this feature: a GET that loads banner details for a given
 * msisdn, and a POST that uploads collected step data.
 */
package kz.talrevia.alga.feature.banner.data.source

import kz.talrevia.alga.feature.banner.data.models.AlgaBannerApiModel
import kz.talrevia.alga.feature.banner.data.models.SendDataApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AlgaBannerNetworkDataSource {
    /**
     * Retrofit returns the parsed body directly, so a non-2xx status is thrown as an HttpException
     * instead of being returned.
     */
    @GET("v1/alga")
    suspend fun getDetail(
        @Query("healthAppAvailable") healthAppAvailable: Boolean,
        @Query("msisdn") msisdn: String
    ): AlgaBannerApiModel

    /**
     * Returns the raw Response, so an error status does not throw and callers must check it.
     */
    @POST("v1/alga/steps")
    suspend fun sendData(
        @Query("deviceId") deviceId: String,
        @Query("active") active: Boolean,
        @Body body: SendDataApiModel
    ): Response<Unit>
}
