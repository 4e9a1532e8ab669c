/*
 * Turns a domain MainPageCategory into an MfsMainPageItem for display, keeping the title and
 * section type and wrapping each operation for the UI.
 */
package kz.zalvafen.finance.presentation.mapper.main.operations

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.domain.model.main.operations.MainPageCategory
import kz.zalvafen.finance.presentation.model.main.operations.FinancialOperationItem
import kz.zalvafen.finance.presentation.model.main.operations.MfsMainPageItem

class MfsMainPageItemMapper : Mapper<MainPageCategory, MfsMainPageItem>() {

    override fun map(from: MainPageCategory): MfsMainPageItem {
        return with(from) {
            // Each operation is passed to the FinancialOperationItem constructor, so the new list
            // keeps the original order and size.
            MfsMainPageItem(
                title = title,
                operations = operations.map(::FinancialOperationItem),
                mainPageSectionType = mainPageSectionType
            )
        }
    }
}
