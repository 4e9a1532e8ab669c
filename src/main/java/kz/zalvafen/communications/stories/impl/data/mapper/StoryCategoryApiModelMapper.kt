/*
 * Builds a domain StoryCategory from a category payload and stamps it with the viewed flag fixed
 * at construction. This lets one instance serve read categories and another serve unread ones.
 */
package kz.zalvafen.communications.stories.impl.data.mapper

import kz.zalvafen.communications.stories.api.domain.model.StoryCategory
import kz.zalvafen.communications.stories.impl.data.model.StoryCategoryApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class StoryCategoryApiModelMapper(
    private val isViewed: Boolean,
    private val storyApiModelMapper: StoryApiModelMapper,
) : Mapper<StoryCategoryApiModel, StoryCategory>() {

    override fun map(from: StoryCategoryApiModel?): StoryCategory {
        // A null payload still yields a category with empty strings, zero priority and no stories.
        // Null story entries are dropped before mapping because the story mapper needs a non-null
        // payload.
        return StoryCategory(
            categoryImage = from?.categoryImage.orEmpty(),
            categoryName = from?.categoryName.orEmpty(),
            categorySlug = from?.categorySlug.orEmpty(),
            isViewed = isViewed,
            priority = from?.categoryPriority ?: 0,
            stories = from?.stories.orEmpty().filterNotNull().map { storyApiModelMapper.map(from = it) }
        )
    }
}
