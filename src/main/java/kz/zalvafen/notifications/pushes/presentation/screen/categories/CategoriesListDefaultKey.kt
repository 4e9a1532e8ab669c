/*
 * Supplies a default key function that returns null for every category.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import kz.zalvafen.notifications.pushes.domain.model.Category

internal object CategoriesListDefaultKey : (Category) -> Any? {
    override fun invoke(item: Category): Nothing? = null
}
