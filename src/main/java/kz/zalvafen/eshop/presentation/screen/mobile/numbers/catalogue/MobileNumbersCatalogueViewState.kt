/*
 * Results the mobile number catalogue screen renders: either a fetched category list, or a fetched
 * number list with an optional mask for highlighting.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue

import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData

sealed class MobileNumbersCatalogueViewState {

    data class CategoryListFetched(val categoryList: List<CategoryData>) : MobileNumbersCatalogueViewState()

    data class MobileNumberListFetched(val list: List<MobileNumberData>, val mask: String?) :
        MobileNumbersCatalogueViewState()

}
