/*
 * Defines the Retrofit HTTP contract for Wi-Fi authorization: checking a phone number's client
 * status, exchanging credentials for an OAuth token, and binding a router to a phone. Each call is
 * a suspend function that returns a Retrofit Response, so a non-2xx status comes back as a
 * response to inspect, not as an exception.
 */
package kz.talrevia.authorization.wifi.data.source

import kz.talrevia.authorization.wifi.data.models.BindWifiRouterApiModelRequest
import kz.talrevia.authorization.wifi.data.models.BoundWifiRouterDataApiModel
import kz.talrevia.authorization.wifi.data.models.LoggedInWifiApiModel
import kz.talrevia.authorization.wifi.data.models.LoginWifiApiModelRequest
import kz.talrevia.authorization.wifi.data.models.WifiMsisdnVerificationApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthWifiNetworkDataSource {

    @POST("v1/user/multiuser/router")
    suspend fun bindWifiRouterToPhone(
        @Body bindWifiRouterApiModelRequest: BindWifiRouterApiModelRequest
    ): Response<BoundWifiRouterDataApiModel>

    @GET("v1/auth/client-status")
    suspend fun verifyWifiMsisdn(
        @Query("msisdn") wifiMsisdn: String
    ): Response<WifiMsisdnVerificationApiModel>

    /**
     * The caller supplies the whole Authorization header value on each call, and nothing here adds
     * a prefix.
     */
    @POST("v1/auth/oauth/token")
    suspend fun loginToWifi(
        @Body loginWifiApiModelRequest: LoginWifiApiModelRequest,
        @Header("Authorization") basicHeader: String
    ): Response<LoggedInWifiApiModel>
}
