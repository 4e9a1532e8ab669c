/*
 * Checks a debt account balance. The domain form is mapped to an API request and sent to the debt
 * data source, and the response data is mapped back to a domain result. All PaymentRepository
 * calls are delegated unchanged to the injected paymentRepository, so this class adds only the
 * debt check.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.mapper.payment.debt.DebtBalanceRequestFormToApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.debt.DebtPaymentCheckBalanceResponseApiMapper
import kz.zalvafen.mfs.finance.impl.data.network.DebtPaymentDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtAccountBalanceCheckRequestForm
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtPaymentCheckBalanceResponse
import kz.zalvafen.mfs.finance.impl.domain.repository.DebtPaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository

class DefaultDebtPaymentRepository(
    private val paymentRepository: PaymentRepository,
    private val dataSource: DebtPaymentDataSource,
    private val debtPaymentCheckBalanceResponseApiMapper: DebtPaymentCheckBalanceResponseApiMapper,
    private val debtBalanceRequestFormToApiModelMapper: DebtBalanceRequestFormToApiModelMapper
) : PaymentRepository by paymentRepository, DebtPaymentRepository {

    override suspend fun checkForm(form: DebtAccountBalanceCheckRequestForm): DebtPaymentCheckBalanceResponse {
        // When the response has no data, a DebtPaymentCheckBalanceResponse built with its
        // no-argument constructor is returned instead of null.
        return dataSource.checkDebt(debtBalanceRequestFormToApiModelMapper.map(form)).data
            ?.let(debtPaymentCheckBalanceResponseApiMapper::map) ?: DebtPaymentCheckBalanceResponse()
    }

}
