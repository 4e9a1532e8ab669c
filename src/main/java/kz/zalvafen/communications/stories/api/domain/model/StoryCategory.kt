/*
 * Immutable category record with viewed flag and priority, holding its list of stories.
 */
package kz.zalvafen.communications.stories.api.domain.model

data class StoryCategory(
    val categoryImage: String,
    val categoryName: String,
    val categorySlug: String,
    val isViewed: Boolean,
    val priority: Int,
    val stories: List<Story>
)
