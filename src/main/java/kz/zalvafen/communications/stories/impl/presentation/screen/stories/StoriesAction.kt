/*
 * Lists the user events the stories screen reports: button taps, story views, moves between
 * stories, closing, marking the category read and opening the next category. Most cases carry a
 * story slug and a position index.
 */
package kz.zalvafen.communications.stories.impl.presentation.screen.stories

sealed interface StoriesAction {

    /**
     * actionType and offerId are nullable, so a button may come with neither a type nor an offer.
     */
    class OnButtonClicked(
        val action: String,
        val actionType: String?,
        val storySlug: String,
        val buttonText: String,
        val offerId: Int?,
        val position: Int
    ) : StoriesAction

    class OnStoryViewed(
        val storySlug: String,
        val position: Int,
        val totalStories: Int
    ) : StoriesAction

    class OnStoryChanged(
        val fromPosition: Int,
        val toPosition: Int,
        val lastSlug: String
    ) : StoriesAction

    object OnMarkCategoryAsRead : StoriesAction

    class OnOpenNextCategory(val position: Int) : StoriesAction

    class OnCloseStoryClicked(val lastStorySlug: String, val position: Int) : StoriesAction
}
