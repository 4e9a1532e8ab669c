/*
 * Loads stories for a requested width and height from the network source on the injected IO
 * dispatcher, and converts each returned API item into a domain Story through the mapper.
 */
package kz.talrevia.stories.impl.root.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.stories.api.root.domain.model.Story
import kz.talrevia.stories.api.root.domain.repository.ExternalStoriesRepository
import kz.talrevia.stories.impl.root.data.mapper.StoryApiModelMapper
import kz.talrevia.stories.impl.root.data.source.StoriesNetworkDataSource

internal class DefaultStoriesRepository(
    private val storiesNetworkDataSource: StoriesNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val storyApiModelMapper: StoryApiModelMapper,
) : ExternalStoriesRepository {

    override suspend fun getStories(width: String, height: String): List<Story> =
        withContext(ioDispatcher) {
            // A missing data wrapper or a missing items list gives an empty list instead of
            // failing.
            storiesNetworkDataSource.getStories(width, height)
                .data
                ?.items
                ?.map(storyApiModelMapper::map)
                .orEmpty()
        }
}
