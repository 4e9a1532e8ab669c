/*
 * Retrofit interface for the OTP endpoints, each a suspend POST with an OtpApiModelRequest body.
 * Two calls send a code, one for sign-in and one for password recovery. Two submit the code,
 * either to get tokens or to confirm recovery.
 */
package kz.talrevia.auth.impl.otp.data.source

import kz.talrevia.auth.impl.otp.data.model.OtpApiModel
import kz.talrevia.auth.impl.otp.data.model.OtpApiModelRequest
import kz.talrevia.auth.impl.otp.data.model.OtpAuthApiModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface OtpNetworkDataSource {

    @POST("v1/auth/send-otp")
    suspend fun sendAuthOtp(@Body otpApiModelRequest: OtpApiModelRequest): OtpApiModel

    @POST("v1/auth/recovery-sms/send-otp")
    suspend fun sendRecoveryOtp(@Body otpApiModelRequest: OtpApiModelRequest): OtpApiModel

    /**
     * Besides the body, sign-in takes the whole Authorization header value in basic and the
     * device's id as headers.
     */
    @POST("v1/auth/oauth/token")
    suspend fun authByOtp(
        @Body otpApiModelRequest: OtpApiModelRequest,
        @Header("Authorization") basic: String,
        @Header("deviceId") deviceId: String,
    ): OtpAuthApiModel

    @POST("v1/auth/recovery-sms/confirm-otp")
    suspend fun recoverByOtp(@Body otpApiModelRequest: OtpApiModelRequest)
}
