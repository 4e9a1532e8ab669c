/*
 * Turns a per-category key function into a key lookup by list index.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import kz.zalvafen.notifications.pushes.domain.model.Category

internal class CategoriesListKey(
    private val key: (Category) -> Any?,
    private val items: List<Category>,
) : (Int) -> Any? {
    /**
     * Out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
