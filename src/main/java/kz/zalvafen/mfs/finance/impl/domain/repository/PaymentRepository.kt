/*
 * Declares the suspending steps of a payment: balance, service template, fee, initiating a
 * payment, the OTP wait time, and confirmation. Two older variants fetch an MfsOtp and confirm
 * through an OperationConfirmation, returning SuccessData instead of PaymentSuccess.
 * DebtPaymentRepository and RegularPaymentRepository both extend this interface.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.domain.model.payment.FeePaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentResponse
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentBalance
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsDefaultPaymentForm
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsTemplate
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.OperationConfirmation

interface PaymentRepository {
    
    suspend fun getBalance(): PaymentBalance
    suspend fun getTemplate(serviceCode: String): MfsTemplate
    suspend fun getFee(form: FeePaymentRequest): Double

    suspend fun initPayment(form: InitPaymentRequest): InitPaymentResponse
    /**
     * Because otp defaults to null, confirmation can be called without a code. Overrides inherit
     * this default and Kotlin forbids them from redeclaring it.
     */
    suspend fun confirmPayment(paymentId: String, otp: String? = null): PaymentSuccess
    /**
     * Returns a count of seconds as an Int for the given payment id.
     */
    suspend fun getOtpAvailabilityInSeconds(paymentId: String): Int

    /**
     * A second fee path that takes the default payment form instead of a FeePaymentRequest. Both
     * paths return a Double.
     */
    suspend fun calculateFee(form: MfsDefaultPaymentForm): Double

    suspend fun getPaymentOtpOld(paymentId: String): MfsOtp

    suspend fun confirmPaymentOld(operationConfirmation: OperationConfirmation): SuccessData
}
