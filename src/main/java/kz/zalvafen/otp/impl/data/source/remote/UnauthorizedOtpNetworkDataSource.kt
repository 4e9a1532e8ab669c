/*
 * Retrofit endpoint that confirms a recovery code; it has no return type, so success means the
 * suspend call returns without throwing.
 */
package kz.zalvafen.otp.impl.data.source.remote

import kz.zalvafen.otp.impl.data.model.OtpAuthRequestApiModel

import retrofit2.http.Body
import retrofit2.http.POST

interface UnauthorizedOtpNetworkDataSource {

    @POST("v1/auth/recovery-sms/confirm-otp")
    suspend fun recoverByOtp(@Body params: OtpAuthRequestApiModel)
}
