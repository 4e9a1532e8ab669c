/*
 * Declares the suspending Retrofit calls that upload ad data to the server and delete it there.
 */
package kz.zalvafen.ads.tracking.impl.data.source.remote

import kz.zalvafen.ads.tracking.impl.data.model.AdsApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface AdsTrackingNetworkDataSource {

    @POST("/platform-api/ad-aggregator/v1/advertising/collect")
    suspend fun sendAdsInfo(@Body body: AdsApiModel)

    /**
     * Sends no body or parameters.
     */
    @DELETE("/platform-api/ad-aggregator/v1/advertising")
    suspend fun removeAdsInfo()
}
