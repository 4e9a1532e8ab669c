/*
 * Display data for one category item in the stories widget.
 */
package kz.zalvafen.communications.stories.api.presentation.widget.categories

data class StoriesCategoryWidgetModel(
    val image: String,
    val name: String,
    val slug: String,
    val isViewed: Boolean
)
