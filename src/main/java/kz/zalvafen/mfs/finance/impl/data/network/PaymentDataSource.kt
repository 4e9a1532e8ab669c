/*
 * Declares the Retrofit endpoints for paying for services: reading balances, computing fees,
 * starting a payment, getting its one-time code, confirming it and fetching a service's input
 * templates. Each suspend function makes one HTTP call when awaited. Routes under mfs/payments
 * wrap results in DataApiModel, while some v1 routes return bare models. No method returns
 * Response, so a non-2xx status surfaces as an exception thrown from the call.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.otp.MfsOtpApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.ConfirmPaymentRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.FeePaymentRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.FeePaymentResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.InitPaymentRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.InitPaymentResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.PaymentSuccessApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsDefaultPaymentFormApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsFeeCalculationResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsPaymentConfirmationRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsTemplateApiResponse
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.PaymentBalanceApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentDataSource {

    @GET("mfs/payments/balances")
    suspend fun getBalance(): DataApiModel<PaymentBalanceApiModel>

    @POST("mfs/payments/commissions")
    suspend fun getFee(@Body form: FeePaymentRequestApiModel): DataApiModel<FeePaymentResponseApiModel>

    @POST("mfs/payments/{id}/otp")
    suspend fun getPaymentOtp(
        @Path("id") id: String
    ): DataApiModel<MfsOtpApiModel>

    /**
     * Unlike getPaymentOtp, this is a GET and returns MfsOtpApiModel without the DataApiModel
     * wrapper, so callers have no data field to unwrap.
     */
    @GET("v1/mfs/payment/{id}/otp")
    suspend fun getPaymentOtpOld(
        @Path("id") id: String
    ): MfsOtpApiModel

    @POST("mfs/payments")
    suspend fun initPayment(
        @Body payment: InitPaymentRequestApiModel
    ): DataApiModel<InitPaymentResponseApiModel>

    /**
     * Takes the payment id as a path segment and a separate request body, whereas the v3
     * confirmation routes below carry everything in the body.
     */
    @POST("mfs/payments/{id}/confirm")
    suspend fun confirmPayment(
        @Path("id") paymentId: String,
        @Body body: ConfirmPaymentRequestApiModel,
    ): DataApiModel<PaymentSuccessApiModel>

    /**
     * confirmPaymentOld and confirmPaymentWithoutOtp send the same
     * MfsPaymentConfirmationRequestApiModel body and differ only in path, so the route alone
     * selects which confirmation the server runs.
     */
    @POST("v1/mfs/payment/v3/confirmation")
    suspend fun confirmPaymentOld(
        @Body payment: MfsPaymentConfirmationRequestApiModel
    ): DataApiModel<SuccessDataApiModel>

    @POST("v1/mfs/payment/v3/confirmation/without-otp")
    suspend fun confirmPaymentWithoutOtp(
        @Body payment: MfsPaymentConfirmationRequestApiModel
    ): DataApiModel<SuccessDataApiModel>

    @POST("v1/mfs/payment/v2/fee-calculation")
    suspend fun calculateFee(
        @Body payment: MfsDefaultPaymentFormApiModel
    ): DataApiModel<MfsFeeCalculationResponseApiModel>

    /**
     * Returns MfsTemplateApiResponse directly rather than inside DataApiModel; Retrofit
     * URL-encodes the service code into the path.
     */
    @GET("mfs/contents/v1/payments/services/{code}/templates")
    suspend fun getInputFields(
        @Path("code") serviceCode: String
    ): MfsTemplateApiResponse
}
