/*
 * Suspending contract for the regular payment flow. It loads categories by path or a template by
 * id, computes a fee, fetches the payment source, starts a payment, requests an OTP and confirms
 * the operation. The fee, the payment start and field lookups all take the same
 * MfsDefaultPaymentForm.
 */
package kz.zalvafen.finance.domain.repository

import kz.zalvafen.finance.domain.model.MfsOtp
import kz.zalvafen.finance.domain.model.PaymentSource
import kz.zalvafen.finance.domain.model.payment.regular.MfsCategoryData
import kz.zalvafen.finance.domain.model.payment.regular.MfsDefaultPaymentForm
import kz.zalvafen.finance.domain.model.payment.regular.MfsFieldAction
import kz.zalvafen.finance.domain.model.payment.regular.MfsTemplate
import kz.zalvafen.finance.domain.model.payment.regular.Payment
import kz.zalvafen.finance.domain.model.payment.regular.PaymentConfirmResponse
import kz.zalvafen.finance.domain.model.transfer.OperationConfirmation

interface PaymentRepository {
    suspend fun getCategories(path: String): MfsCategoryData
    suspend fun getTemplate(templateId: Int): MfsTemplate
    suspend fun calculateFee(form: MfsDefaultPaymentForm): Double
    suspend fun getPaymentSource(): PaymentSource
    suspend fun initPayment(form: MfsDefaultPaymentForm): Payment
    /**
     * Takes an Int payment id rather than the form, unlike the fee and payment-start calls.
     */
    suspend fun getPaymentOtp(paymentId: Int): MfsOtp
    suspend fun confirmPayment(operationConfirmation: OperationConfirmation): PaymentConfirmResponse
    /**
     * Returns the data for one field action as a String, computed against the current form.
     */
    suspend fun getFieldData(action: MfsFieldAction, form: MfsDefaultPaymentForm): String
}
