/*
 * Converts a categories API response into the domain Categories model, replacing each missing
 * value with a default. A missing data object or category list gives an empty list, and a missing
 * total gives an unread count of 0.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.categories.CategoriesApiModel
import kz.zalvafen.notifications.pushes.data.model.categories.CategoryApiModel
import kz.zalvafen.notifications.pushes.domain.model.Categories
import kz.zalvafen.notifications.pushes.domain.model.Category

internal class CategoriesApiModelMapper : Mapper<DataApiModel<CategoriesApiModel>, Categories>() {

    override fun map(from: DataApiModel<CategoriesApiModel>): Categories =
        Categories(
            categories = from.data?.categories?.mapCategoryData().orEmpty(),
            totalUnreadCount = from.data?.totalUnreadCount ?: 0,
        )

    /**
     * Each item maps one to one: missing ids become -1, strings become empty, onMute becomes false
     * and unreadCount becomes 0, so an item with only a name set gives id -1, categoryInfoId -1
     * and unreadCount 0.
     */
    private fun List<CategoryApiModel>.mapCategoryData(): List<Category> = map { model ->
        model.run {
            Category(
                id = id ?: -1,
                categoryInfoId = categoryInfoId ?: -1,
                name = name.orEmpty(),
                iconLink = iconLink.orEmpty(),
                onMute = onMute ?: false,
                unreadCount = unreadCount ?: 0,
                body = body.orEmpty(),
                createdAt = createdAt.orEmpty(),
                senderName = senderName.orEmpty(),
                slug = slug.orEmpty(),
            )
        }
    }
}
