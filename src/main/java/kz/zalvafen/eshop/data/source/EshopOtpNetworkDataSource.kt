/*
 * Declares Retrofit calls that send and confirm one-time codes, for sign-in and for router rental,
 * each carrying the session in a Session-Id header. Paths have no leading slash, so Retrofit
 * appends them to the base URL's path rather than to the host root.
 */
package kz.zalvafen.eshop.data.source

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.eshop.data.model.authorization.AuthorizationRequestApiModel
import kz.zalvafen.eshop.data.model.authorization.AuthorizationResponseApiModel
import kz.zalvafen.eshop.data.model.authorization.PhoneNumberRequestApiModel
import kz.zalvafen.eshop.data.model.authorization.RentOtpResponseApiModel
import kz.zalvafen.eshop.data.model.authorization.RouterConfirmOtpRequestApiModel
import kz.zalvafen.eshop.data.model.authorization.RouterSendOtpRequestApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface EshopOtpNetworkDataSource {
    @POST("eshop/clients/api/v1/otp/send")
    suspend fun sendOtp(
        @Header("Session-Id") sessionId: String,
        @Body requestBody: PhoneNumberRequestApiModel
    ): DataApiModel<AuthorizationResponseApiModel>

    /**
     * Returning Response means a rejected code does not throw: the caller reads isSuccessful or
     * the status code. The other three calls throw HttpException on a non-2xx status.
     */
    @POST("eshop/clients/api/v1/otp/validate")
    suspend fun confirmOtp(
        @Header("Session-Id") sessionId: String,
        @Body requestBody: AuthorizationRequestApiModel
    ): Response<Unit>

    @POST("eshop/clients/api/v1/rent-otp/send")
    suspend fun sendRouterOtp(
        @Header("Session-Id") sessionId: String,
        @Body requestBody: RouterSendOtpRequestApiModel
    ): DataApiModel<RentOtpResponseApiModel>

    @POST("eshop/clients/api/v1/rent-otp/confirm")
    suspend fun confirmRouterOtp(
        @Header("Session-Id") sessionId: String,
        @Body requestBody: RouterConfirmOtpRequestApiModel
    ): DataApiModel<RentOtpResponseApiModel>
}
