/*
 * Retrofit declaration that posts a debt check-balance form and gets the balance result back
 * inside DataApiModel. The form travels as the JSON body, and the reply is parsed rather than
 * returned as a raw Response.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.debt.DebtPaymentCheckBalanceFormRequestApi
import kz.zalvafen.mfs.finance.impl.data.model.payment.debt.DebtPaymentCheckBalanceResponseApi

import retrofit2.http.Body
import retrofit2.http.POST

interface DebtPaymentDataSource {

    @POST("mfs/payment/check-balance")
    suspend fun checkDebt(
        @Body
        form: DebtPaymentCheckBalanceFormRequestApi
    ): DataApiModel<DebtPaymentCheckBalanceResponseApi>

}
