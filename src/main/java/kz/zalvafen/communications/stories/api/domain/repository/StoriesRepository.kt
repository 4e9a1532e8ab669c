/*
 * Contract for suspend loading of story categories, optionally forced or by country, and for
 * marking one category read by slug.
 */
package kz.zalvafen.communications.stories.api.domain.repository

import kz.zalvafen.communications.stories.api.domain.model.StoryCategory

interface StoriesRepository {

    suspend fun getStories(isForce: Boolean = false, countryId: Int = 0): List<StoryCategory>

    suspend fun markCategoryAsRead(categorySlug: String)
}
