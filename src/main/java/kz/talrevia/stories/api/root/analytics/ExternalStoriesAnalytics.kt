/*
 * Callbacks reported when a story image loads and on hide, more and swipe actions.
 */
package kz.talrevia.stories.api.root.analytics

interface ExternalStoriesAnalytics {
    fun onLoadStoriesImageByUrl(url: String)
    fun onStoriesHideButtonClick(storiesPosition: String)
    fun onStoriesMoreButtonClick(storiesPosition: String)
    fun onStoriesSwipe(storiesPosition: String)
}
