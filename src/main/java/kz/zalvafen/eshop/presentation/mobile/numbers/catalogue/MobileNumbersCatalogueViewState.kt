/*
 * Holds the two data results the catalogue posts: the fetched category list, and a fetched number
 * list together with the mask that was used to search for it.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.catalogue

import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData

sealed class MobileNumbersCatalogueViewState {

    data class CategoryListFetched(
        val categoryList: List<CategoryData>
    ) : MobileNumbersCatalogueViewState()

    data class MobileNumberListFetched(
        val list: List<MobileNumberData>,
        val mask: String?
    ) : MobileNumbersCatalogueViewState()
}
