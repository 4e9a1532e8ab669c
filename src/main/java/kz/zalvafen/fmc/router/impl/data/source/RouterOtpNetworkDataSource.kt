/*
 * Retrofit endpoints for the multi-account router flow: one posts a number to request a one-time
 * code, and the other posts the number and code to the confirm-and-attach path.
 */
package kz.zalvafen.fmc.router.impl.data.source

import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterSendOtpApiModel
import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterSendOtpApiModelRequest
import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterVerifyOtpApiModel
import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterVerifyOtpApiModelRequest

import retrofit2.http.Body
import retrofit2.http.POST

internal interface RouterOtpNetworkDataSource {

    @POST("v1/user/multiuser/send-otp")
    suspend fun sendMultiAccountAddRouterOtp(
        @Body body: MultiAccountAddRouterSendOtpApiModelRequest,
    ): MultiAccountAddRouterSendOtpApiModel

    /**
     * Despite its send prefix, this method posts to the confirm-and-attach path, and
     * DefaultRouterOtpRepository calls it for verification.
     */
    @POST("v1/user/multiuser/confirm-otp-and-attach")
    suspend fun sendMultiAccountAddRouterVerifyOtp(
        @Body body: MultiAccountAddRouterVerifyOtpApiModelRequest,
    ): MultiAccountAddRouterVerifyOtpApiModel
}
