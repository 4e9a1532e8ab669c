/*
 * Maps one main-page section from the API into a MainPageCategory. The title passes through
 * unchanged, and the section name is resolved to a MainPageSectionType by its companion lookup.
 * The section's contents become FinanceOperation items, and only contents whose type resolves to a
 * known FinanceOperationType are kept.
 */
package kz.zalvafen.finance.data.mapper.main.operations

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.data.model.main.operations.MainPageCategoryApiModel
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperation
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType
import kz.zalvafen.finance.domain.model.main.operations.MainPageCategory
import kz.zalvafen.finance.domain.model.main.operations.MainPageSectionType

class MainPageCategoryApiMapper : Mapper<MainPageCategoryApiModel.SectionApiModel, MainPageCategory>() {
    override fun map(from: MainPageCategoryApiModel.SectionApiModel) = MainPageCategory(
        title = from.title,
        operations = getFinanceOperations(from),
        categoryType = MainPageSectionType.getSectionTypeOrDefault(from.sectionName)
    )

    /**
     * Filter and map each resolve the type on their own, and the order of contents is kept, so
     * types resolving to A, UNKNOWN, B yield two operations, A then B.
     */
    private fun getFinanceOperations(from: MainPageCategoryApiModel.SectionApiModel) = from.contents
        .filter { FinanceOperationType.getOperationTypeOrDefault(it.type) != FinanceOperationType.UNKNOWN }
        .map {
            // The API code becomes identifier, imgLink becomes imageUrl, and fields pass through
            // unchanged.
            FinanceOperation(
                title = it.title,
                description = it.description,
                type = FinanceOperationType.getOperationTypeOrDefault(it.type),
                identifier = it.code,
                path = it.path,
                imageUrl = it.imgLink,
                fields = it.fields
            )
        }
}
