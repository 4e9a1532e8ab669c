/*
 * Turns a per-category content-type function into a lookup by list index.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import kz.zalvafen.notifications.pushes.domain.model.Category

internal class CategoriesListContentType(
    private val contentType: (Category) -> Any?,
    private val items: List<Category>,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
