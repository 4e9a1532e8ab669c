/*
 * Groups operation items into one titled main-page section for a delegate adapter, with mutable
 * tooltip and show-all flags.
 */
package kz.zalvafen.finance.presentation.model.main.operations

import kz.zalvafen.finance.domain.model.main.operations.MainPageSectionType
import kz.zalvafen.finance.presentation.common.DelegateAdapterItem

data class MfsMainPageItem(
    val title: String,
    var financialOperations: List<FinancialOperationItem>,
    var shouldShowTooltip: Boolean = false,
    val mainPageSectionType: MainPageSectionType,
    var shouldShowAllBtn: Boolean = false
) : DelegateAdapterItem {
    /**
     * The title doubles as the item id, so two sections with equal titles share one id.
     */
    override fun id(): String {
        return title
    }

    override fun content(): List<FinancialOperationItem> {
        return financialOperations
    }
}
