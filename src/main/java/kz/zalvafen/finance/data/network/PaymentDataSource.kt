/*
 * Retrofit endpoints for the payment flow: categories by code, input-field templates by id, then
 * init, field data, fee calculation and confirmation. Init, field data and fee calculation all
 * post the same MfsDefaultPaymentFormApiModel, while both confirmation calls post an
 * MfsPaymentConfirmationRequestApiModel. Pay sources and a payment OTP by numeric id are fetched
 * separately. Confirmation has two endpoints, with and without OTP, that share request and
 * response types.
 */
package kz.zalvafen.finance.data.network

import com.google.gson.JsonObject
import kz.zalvafen.finance.data.model.otp.MfsOtpApiModel
import kz.zalvafen.finance.data.model.payment.regular.MfsCategoriesApiModel
import kz.zalvafen.finance.data.model.payment.regular.MfsDefaultPaymentFormApiModel
import kz.zalvafen.finance.data.model.payment.regular.MfsFeeCalculationResponseApiModel
import kz.zalvafen.finance.data.model.payment.regular.MfsPaymentConfirmationRequestApiModel
import kz.zalvafen.finance.data.model.payment.regular.MfsPaymentConfirmationWrapperResponseApi
import kz.zalvafen.finance.data.model.payment.regular.MfsPaymentInitResponseApiModel
import kz.zalvafen.finance.data.model.payment.regular.MfsPaymentSourceApiModel
import kz.zalvafen.finance.data.model.payment.regular.MfsTemplateApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentDataSource {

    @GET("v1/mfs/payment/v2/categories/{code}")
    suspend fun getCategories(@Path("code") code: String): MfsCategoriesApiModel

    @GET("v1/mfs/payment/templates/{id}")
    suspend fun getInputFields(@Path("id") templateId: Int): MfsTemplateApiResponse

    @POST("v1/mfs/payment/v2/init")
    suspend fun initPayment(@Body payment: MfsDefaultPaymentFormApiModel): MfsPaymentInitResponseApiModel

    /**
     * The url is put into the path unencoded, so a value containing slashes adds path segments
     * instead of being escaped; the reply stays a raw JsonObject with no model mapped onto it.
     */
    @POST("v1/mfs/payment/{url}")
    suspend fun getFieldData(
        @Path(value = "url", encoded = true) url: String,
        @Body payment: MfsDefaultPaymentFormApiModel
    ): JsonObject

    @GET("v1/mfs/payment/pay-sources")
    suspend fun getPaymentSource(): MfsPaymentSourceApiModel

    @POST("v1/mfs/payment/v2/fee-calculation")
    suspend fun calculateFee(@Body payment: MfsDefaultPaymentFormApiModel): MfsFeeCalculationResponseApiModel

    @GET("v1/mfs/payment/{id}/otp")
    suspend fun getPaymentOtp(@Path("id") id: Int): MfsOtpApiModel

    @POST("v1/mfs/payment/v2/confirmation")
    suspend fun confirmPayment(@Body payment: MfsPaymentConfirmationRequestApiModel): MfsPaymentConfirmationWrapperResponseApi

    /**
     * Same body and response type as confirmPayment; only the endpoint differs.
     */
    @POST("v1/mfs/payment/v2/confirmation/without-otp")
    suspend fun confirmPaymentWithoutOtp(@Body payment: MfsPaymentConfirmationRequestApiModel): MfsPaymentConfirmationWrapperResponseApi

}
