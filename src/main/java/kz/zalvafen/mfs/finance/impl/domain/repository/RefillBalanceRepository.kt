/*
 * Declares suspending balance-refill steps: fetch a replenishment, start a payment from a form,
 * request OTP details, then confirm the OTP. Payment ids are Strings, and the OTP request returns
 * a RefillBalance rather than SuccessData.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.RefillBalance
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.RefillBalanceRequestForm

interface RefillBalanceRepository {

    suspend fun getPayment(replenishmentId: String): SuccessData
    suspend fun initPayment(form: RefillBalanceRequestForm): SuccessData
    suspend fun getPaymentOtp(paymentId: String): RefillBalance
    suspend fun confirmOtp(otp: String, paymentId: String): SuccessData
}
