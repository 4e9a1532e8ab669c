/*
 * Contract for fetching the story list, given width and height passed as strings.
 */
package kz.talrevia.stories.api.root.domain.repository

import kz.talrevia.stories.api.root.domain.model.Story

interface ExternalStoriesRepository {
    suspend fun getStories(
        width: String,
        height: String,
    ): List<Story>
}
