/*
 * Declares the Retrofit calls for signing in by one-time code or by password, and for setting a
 * new password after SMS recovery. Both sign-in calls post to the same token endpoint and differ
 * only in body type. Each needs Authorization and deviceId headers.
 */
package kz.zalvafen.auth.impl.data.source.remote

import kz.zalvafen.auth.impl.data.model.AuthApiModel
import kz.zalvafen.auth.impl.data.model.AuthOtpRequestApiModel
import kz.zalvafen.auth.impl.data.model.AuthPasswordRequestApiModel
import kz.zalvafen.auth.impl.data.model.SetPasswordRequestApiModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthNetworkDataSource {
    @POST("v1/auth/oauth/token")
    suspend fun requestOtpAuth(
        @Body params: AuthOtpRequestApiModel,
        @Header("Authorization") basicHeader: String,
        @Header("deviceId") deviceIdHeader: String
    ): AuthApiModel

    @POST("v1/auth/oauth/token")
    suspend fun requestPasswordAuth(
        @Body params: AuthPasswordRequestApiModel,
        @Header("Authorization") basicHeader: String,
        @Header("deviceId") deviceIdHeader: String
    ): AuthApiModel

    /**
     * Sends no headers and returns nothing, so a failed response reaches the caller only as a
     * thrown exception.
     */
    @POST("v1/auth/recovery-sms/set-new-password")
    suspend fun setPassword(@Body params: SetPasswordRequestApiModel)
}
