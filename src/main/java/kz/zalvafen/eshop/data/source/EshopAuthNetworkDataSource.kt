package kz.zalvafen.eshop.data.source

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.eshop.data.models.authorization.AuthorizationRequestModel
import kz.zalvafen.eshop.data.models.authorization.AuthorizationResponseApiModel
import kz.zalvafen.eshop.data.models.authorization.AuthorizationTokenApiModel
import kz.zalvafen.eshop.data.models.authorization.CheckOperatorApiResponse
import kz.zalvafen.eshop.data.models.authorization.PhoneNumberRequestModel
import kz.zalvafen.eshop.data.models.authorization.PhoneValidationApiModel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Network data source for authorization.
 */
interface EshopAuthNetworkDataSource {

    /**
     * Send phone number.
     */
    @POST("/apigw/v1/auth/send-otp")
    suspend fun sendOtp(
        @Body phoneNumberRequestModel: PhoneNumberRequestModel,
    ): AuthorizationResponseApiModel

    /**
     * Confirm OTP code.
     */
    @POST("/apigw/v1/auth/oauth/token")
    @Headers("Content-Type: application/json")
    suspend fun confirmOtp(
        @Body authorizationRequestModel: AuthorizationRequestModel,
    ): AuthorizationTokenApiModel

    /**
     * Validate phone number.
     */
    @POST("/eshop/clients/info")
    suspend fun validatePhoneNumber(
        @Body phoneNumberRequestModel: PhoneNumberRequestModel,
    ): PhoneValidationApiModel

    /**
     * Check operator by phone number.
     */
    @POST("/eshop/clients/api/v1/check-operator")
    suspend fun checkOperator(
        @Body phoneNumberRequestModel: PhoneNumberRequestModel,
    ): DataApiModel<CheckOperatorApiResponse>
}
