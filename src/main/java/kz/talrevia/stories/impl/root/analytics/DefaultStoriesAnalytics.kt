/*
 * Implements the stories analytics callbacks by sending named events with parameter maps through
 * AnalyticsManager. An image load becomes a view event carrying the url. More, hide and swipe
 * share one action event and differ only in the action_type value. Every parameter map also
 * carries the same version pair.
 */
package kz.talrevia.stories.impl.root.analytics

import kz.talrevia.stories.api.root.analytics.ExternalStoriesAnalytics
import kz.zalvafen.analytics.AnalyticsManager

private const val STORIES_PAGE_STORIES_VIEW = "StoriesPage_Stories_View"

private const val STORIES_URL = "stories_url"

private const val STORIES_PAGE_STORIES_ACTION = "StoriesPage_Stories_Action"

private const val ACTION_TYPE = "action_type"

private const val MORE = "more"

private const val EXIT = "exit"

private const val SWIPE = "swipe"

/**
 * Version key and value added to the parameters of all four events.
 */
private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"

private const val AMPLITUDE_EVENT_VERSION_NAME = "1"

internal class DefaultStoriesAnalytics(
    private val analyticsManager: AnalyticsManager
) : ExternalStoriesAnalytics {
    /**
     * The url argument is sent as the stories_url parameter of the view event.
     */
    override fun onLoadStoriesImageByUrl(url: String) {
        analyticsManager.sendEvent(
            STORIES_PAGE_STORIES_VIEW,
            mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STORIES_URL to url
            )
        )
    }

    /**
     * storiesPosition is passed through unchanged as the stories_url parameter.
     */
    override fun onStoriesMoreButtonClick(storiesPosition: String) {
        analyticsManager.sendEvent(
            STORIES_PAGE_STORIES_ACTION,
            mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACTION_TYPE to MORE,
                STORIES_URL to storiesPosition
            )
        )
    }

    /**
     * Hide is reported with the exit action type.
     */
    override fun onStoriesHideButtonClick(storiesPosition: String) {
        analyticsManager.sendEvent(
            STORIES_PAGE_STORIES_ACTION,
            mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACTION_TYPE to EXIT,
                STORIES_URL to storiesPosition
            )
        )
    }

    /**
     * Swipe uses the same action event, with action_type set to swipe.
     */
    override fun onStoriesSwipe(storiesPosition: String) {
        analyticsManager.sendEvent(
            STORIES_PAGE_STORIES_ACTION,
            mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACTION_TYPE to SWIPE,
                STORIES_URL to storiesPosition
            )
        )
    }
}
