/*
 * Wraps a FinanceOperation as a NestedDelegateAdapterItem whose title and content both read
 * directly from it, so they always reflect the wrapped operation.
 */
package kz.zalvafen.finance.presentation.model.main.operations

import kz.zalvafen.finance.domain.model.main.operations.FinanceOperation
import kz.zalvafen.finance.presentation.common.NestedDelegateAdapterItem

data class FinancialOperationItem(
    val financeOperation: FinanceOperation
) : NestedDelegateAdapterItem<FinanceOperation> {
    override val title: String
        get() = financeOperation.title

    override val content: FinanceOperation
        get() = financeOperation
}
