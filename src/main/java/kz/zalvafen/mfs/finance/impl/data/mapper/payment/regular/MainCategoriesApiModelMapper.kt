/*
 * Maps the main-categories API model to CategoriesAndServices. It reuses the category mapper, so
 * null categories are dropped, and a missing title becomes an empty string.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MainCategoriesApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.CategoriesAndServices

internal class MainCategoriesApiModelMapper(
    private val mfsCategoryApiModelMapper: MfsCategoryApiModelMapper
) : Mapper<MainCategoriesApiModel, CategoriesAndServices>() {

    override fun map(from: MainCategoriesApiModel): CategoriesAndServices {
        // This model carries no services, so services is always an empty list.
        return CategoriesAndServices(
            title = from.title ?: "",
            categories = from.categories?.mapNotNull { mfsCategoryApiModelMapper.map(it) },
            services = emptyList()
        )
    }
}
