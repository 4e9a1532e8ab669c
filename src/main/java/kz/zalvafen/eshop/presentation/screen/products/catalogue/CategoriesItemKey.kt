/*
 * Adapts a key function taking index and category into an index-only lookup over the category
 * list.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import kz.zalvafen.eshop.domain.model.catalog.CategoryMain

class CategoriesItemKey(
    private val key: (Int, CategoryMain) -> Any,
    private val items: List<CategoryMain>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key.invoke(index, items[index])

}
