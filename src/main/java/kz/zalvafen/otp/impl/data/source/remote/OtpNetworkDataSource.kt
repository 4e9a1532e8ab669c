/*
 * Retrofit suspend endpoints that request a one-time code, either for sign-in or for recovery by
 * SMS.
 */
package kz.zalvafen.otp.impl.data.source.remote

import kz.zalvafen.otp.impl.data.model.OtpApiModel
import kz.zalvafen.otp.impl.data.model.OtpAuthRequestApiModel

import retrofit2.http.Body
import retrofit2.http.POST

interface OtpNetworkDataSource {

    @POST("v1/auth/send-otp")
    suspend fun sendAuthOtp(@Body params: OtpAuthRequestApiModel): OtpApiModel

    /**
     * Uses the same request and response types as sendAuthOtp; only the path differs.
     */
    @POST("v1/auth/recovery-sms/send-otp")
    suspend fun sendRecoveryOtp(@Body params: OtpAuthRequestApiModel): OtpApiModel
}
