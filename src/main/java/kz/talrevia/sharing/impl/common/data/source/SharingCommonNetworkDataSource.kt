/*
 * Declares a Retrofit GET endpoint that returns the sharing banner model for the msisdn it is
 * passed.
 */
package kz.talrevia.sharing.impl.common.data.source

import kz.talrevia.sharing.impl.common.data.model.SharingBannerInfoApiModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SharingCommonNetworkDataSource {

    /**
     * As a suspending Retrofit call, HTTP and parsing failures are thrown to the caller.
     */
    @GET("v1/tariff/sharing-resources/banner")
    suspend fun getSharingBanner(
        @Query("msisdn") msisdn: String,
    ): SharingBannerInfoApiModel

}
