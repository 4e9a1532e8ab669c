/*
 * Gives the content type for each category position, and returns null for every index.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import kz.zalvafen.eshop.domain.model.catalog.CategoryMain

class CategoriesItemContentType(
    private val items: List<CategoryMain>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
