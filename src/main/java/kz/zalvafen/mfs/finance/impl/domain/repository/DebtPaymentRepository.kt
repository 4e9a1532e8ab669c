/*
 * Extends the payment contract with one suspending step. The step sends a debt balance-check form
 * and returns the check response.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtAccountBalanceCheckRequestForm
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtPaymentCheckBalanceResponse

interface DebtPaymentRepository: PaymentRepository {

    suspend fun checkForm(form: DebtAccountBalanceCheckRequestForm): DebtPaymentCheckBalanceResponse
}
