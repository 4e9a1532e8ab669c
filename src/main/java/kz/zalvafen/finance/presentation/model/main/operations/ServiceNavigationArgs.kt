/*
 * Holds the arguments for navigating to a service. Only the operation type is required, and every
 * other field defaults to null, so callers can set any subset of title, code, operation list,
 * transfer details, payment service and payment fields.
 */
package kz.zalvafen.finance.presentation.model.main.operations

import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi

data class ServiceNavigationArgs(
    val type: FinanceOperationType,
    val title: String? = null,
    val code: String? = null,
    val financeOperations: List<FinanceOperationUi>? = null,
    val transferDetails: TransferDetailsUi? = null,
    val paymentServiceUi: PaymentServiceUi? = null,
    val paymentFieldsUi: List<MfsFieldDataUi>? = null
)
