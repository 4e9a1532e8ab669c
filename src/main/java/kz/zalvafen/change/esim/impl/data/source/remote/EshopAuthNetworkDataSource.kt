/*
 * Declares a Retrofit interface with two suspend POST calls that both carry a static clientType
 * header: one posts a phone-number body and gets an authorization response model, the other posts
 * an authorization request and gets a token model.
 */
package kz.zalvafen.change.esim.impl.data.source.remote

import kz.zalvafen.change.esim.impl.data.model.otp.AuthorizationRequestApiModel
import kz.zalvafen.change.esim.impl.data.model.otp.AuthorizationResponseApiModel
import kz.zalvafen.change.esim.impl.data.model.otp.AuthorizationTokenApiModel
import kz.zalvafen.change.esim.impl.data.model.otp.PhoneNumberRequestApiModel

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EshopAuthNetworkDataSource {
    @Headers(
        "clientType: ESHOP"
    )
    /**
     * Because the path starts with a slash, Retrofit resolves it against the host of the base URL
     * and drops any path the base URL has.
     */
    @POST("/apigw/v1/auth/send-otp")
    suspend fun sendOtp(@Body phoneNumberRequestModel: PhoneNumberRequestApiModel): AuthorizationResponseApiModel

    /**
     * These headers apply only to confirmOtp, which, unlike sendOtp, also states the JSON content
     * type.
     */
    @Headers(
        "Content-Type: application/json",
        "clientType: ESHOP",
    )
    @POST("/apigw/v1/auth/oauth/token")
    suspend fun confirmOtp(@Body authorizationRequestModel: AuthorizationRequestApiModel): AuthorizationTokenApiModel
}
