/*
 * User inputs from the FAQ categories screen: choosing a category, closing the screen, or
 * refreshing the page.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import kz.zalvafen.communication.faq.impl.domain.model.Category

sealed interface FaqCategoriesAction {

    class OnCategoryClicked(val category: Category) : FaqCategoriesAction

    data object OnCloseClicked : FaqCategoriesAction

    data object OnPageRefreshed : FaqCategoriesAction
}
