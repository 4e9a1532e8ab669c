/*
 * Holds story categories in an in-memory cache. A forced load fetches by country, maps the result
 * and replaces the cache. A non-forced call returns the cached list, which is empty until the
 * first forced load. Marking a category read rewrites the cache before making the network call.
 */
package kz.zalvafen.communications.stories.impl.data.repository

import java.util.concurrent.atomic.AtomicReference

import kz.zalvafen.communications.stories.api.domain.model.StoryCategory
import kz.zalvafen.communications.stories.api.domain.repository.StoriesRepository
import kz.zalvafen.communications.stories.impl.data.mapper.StoriesCategoriesApiModelMapper
import kz.zalvafen.communications.stories.impl.data.model.StoryCategoryReadApiModel
import kz.zalvafen.communications.stories.impl.data.source.remote.StoriesNetworkDataSource

internal class DefaultStoriesRepository(
    private val storiesNetworkDataSource: StoriesNetworkDataSource,
    private val storiesCategoriesApiModelMapper: StoriesCategoriesApiModelMapper,
) : StoriesRepository {
    /**
     * Starts empty; each write swaps in a whole new list instead of mutating the old one.
     */
    private val storiesCache = AtomicReference(listOf<StoryCategory>())

    override suspend fun getStories(isForce: Boolean, countryId: Int): List<StoryCategory> {
        return if (isForce.not()) {
            storiesCache.get()
        } else {
            val categories = storiesCategoriesApiModelMapper.map(
                storiesNetworkDataSource.getStories(countryId)
            )
            storiesCache.set(categories)
            categories
        }
    }

    override suspend fun markCategoryAsRead(categorySlug: String) {
        val categories = storiesCache.get()
        // Does nothing when the category is already viewed. An unknown slug makes find return
        // null, which is not true, so the list is still re-sorted and the request is still sent.
        if (categories.find { it.categorySlug == categorySlug }?.isViewed != true) {
            // The cache is updated before the request, so it stays viewed if the request throws.
            // The stable sort puts unread categories first.
            storiesCache.set(
                categories.map {
                    // Example: marking A in [A unread, B read, C unread] gives C, A, B, since
                    // false sorts before true and ties keep their order.
                    if (it.categorySlug == categorySlug) {
                        it.copy(isViewed = true)
                    } else { it }
                }.sortedBy { it.isViewed }
            )
            storiesNetworkDataSource.markCategoryAsRead(
                categoryReadApiModel = StoryCategoryReadApiModel(categorySlug = categorySlug),
            )
        }
    }
}
