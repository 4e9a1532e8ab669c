/*
 * Flattens a wrapped categories response into one list of story categories, with unread groups
 * first and read groups after. Each group goes through its own category mapper instance, which
 * stamps the viewed flag. Each group is sorted on its own, so a read category never comes before
 * an unread one whatever its priority.
 */
package kz.zalvafen.communications.stories.impl.data.mapper

import kz.zalvafen.communications.stories.api.domain.model.StoryCategory
import kz.zalvafen.communications.stories.impl.data.model.StoriesCategoriesApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class StoriesCategoriesApiModelMapper(
    private val readStoryCategoryApiModelMapper: StoryCategoryApiModelMapper,
    private val unreadStoryCategoryApiModelMapper: StoryCategoryApiModelMapper,
) : Mapper<DataApiModel<StoriesCategoriesApiModel>, List<StoryCategory>>() {

    override fun map(from: DataApiModel<StoriesCategoriesApiModel>): List<StoryCategory> {

        // A missing data wrapper or list gives an empty group. Sorting is ascending, so priorities
        // 3 and 1 come out as 1 then 3.
        val unreadStories = from.data?.unread.orEmpty()
            .map(unreadStoryCategoryApiModelMapper::map)
            .sortedBy(StoryCategory::priority)

        val readStories = from.data?.read.orEmpty()
            .map(readStoryCategoryApiModelMapper::map)
            .sortedBy(StoryCategory::priority)

        return unreadStories + readStories
    }
}
