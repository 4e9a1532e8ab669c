/*
 * Sends story and onboarding analytics events through the injected AnalyticsManager, turning
 * numeric and boolean arguments into strings for the parameter maps. Most methods take an
 * isOnboarding flag that chooses between two event families. When the flag is true, an
 * Onboarding_* event with slug-based keys is sent and the method returns early, so each call sends
 * exactly one event. Only the regular story-shown event passes AttributionAnalyticsScope; every
 * other event is sent without an explicit scope. The class keeps no state, so its methods can be
 * called in any order.
 */
package kz.zalvafen.communications.stories.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class StoriesAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    /**
     * Sends the category tap event. isViewed is sent as "true" or "false" under the state key, and
     * totalStories is sent as its decimal text.
     */
    fun storyCategoryClick(
        categoryId: String,
        categoryTitle: String,
        isViewed: Boolean,
        totalStories: Int,
        slug: String
    ) {
        analyticsManager.sendEvent(
            event = "Main_Stories_Click_Category",
            params = mapOf(
                // The key starts with the Cyrillic letter 'с'
                "\u0441ategory_id" to categoryId,
                "category_title" to categoryTitle,
                "state" to isViewed.toString(),
                "total_stories" to totalStories.toString(),
                "slug" to slug
            )
        )
    }

    fun storyShown(
        storyId: String,
        categoryId: String,
        positionInCategory: Int,
        totalStories: Int,
        isOnboarding: Boolean = false
    ) {
        // In the onboarding branch, storyId is sent under slug, and both screen_index and
        // position_in_flow get positionInCategory; for example, 2 gives "2" for each.
        if (isOnboarding) {
            analyticsManager.sendEvent(
                event = "Onboarding_Screen_Shown",
                params = mapOf(
                    "slug" to storyId,
                    "screen_index" to positionInCategory.toString(),
                    "position_in_flow" to positionInCategory.toString()
                )
            )
            return
        }
        analyticsManager.sendEvent(
            event = "Main_Stories_CategoryShown",
            params = mapOf(
                "story_id" to storyId,
                "category_id" to categoryId,
                "position_in_category" to positionInCategory.toString(),
                "total_stories" to totalStories.toString()
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    fun storiesButtonClick(
        storyId: String,
        categoryId: String,
        buttonText: String,
        screenIndex: Int,
        buttonLink: String,
        isOnboarding: Boolean = false
    ) {
        // For onboarding, storyId is reported under slug together with the screen index and
        // buttonLink. The regular event sends buttonText instead of the link and sends no index.
        if (isOnboarding) {
            analyticsManager.sendEvent(
                event = "Onboarding_CTA_Click",
                params = mapOf(
                    "slug" to storyId,
                    "screen_index" to screenIndex.toString(),
                    "button_link" to buttonLink
                )
            )
            return
        }

        analyticsManager.sendEvent(
            event = "Stories_Button_Click",
            params = mapOf(
                "story_id" to storyId,
                "category_id" to categoryId,
                "button_text" to buttonText
            )
        )
    }

    fun storiesSwipe(
        fromPosition: Int,
        toPosition: Int,
        directionForward: Boolean,
        categoryId: String,
        slug: String,
        isOnboarding: Boolean = false
    ) {
        // A forward swipe is reported as "left" and a backward one as "right", so moving from 1 to
        // 2 with directionForward true gives direction "left"; both branches use this value.
        val direction = if (directionForward) "left" else "right"
        if (isOnboarding) {
            analyticsManager.sendEvent(
                event = "Onboarding_Swipe",
                params = mapOf(
                    "slug" to slug,
                    "from_screen" to fromPosition.toString(),
                    "to_screen" to toPosition.toString(),
                    "direction" to direction
                )
            )
            return
        }

        analyticsManager.sendEvent(
            event = "Stories_Swipe",
            params = mapOf(
                "from_position" to fromPosition.toString(),
                "to_position" to toPosition.toString(),
                "direction" to direction,
                "category_id" to categoryId
            )
        )
    }

    fun closeStory(
        categoryId: String,
        lastViewedStoryId: String,
        position: Int,
        isOnboarding: Boolean = false
    ) {
        // The onboarding close event reports the last story as slug along with the screen
        // position. The regular event reports the category and the last story id but not the
        // position.
        if (isOnboarding) {
            analyticsManager.sendEvent(
                event = "Onboarding_Closed",
                params = mapOf(
                    "slug" to lastViewedStoryId,
                    "closed_on_screen" to position.toString()
                )
            )
            return
        }

        analyticsManager.sendEvent(
            event = "Stories_Closed",
            params = mapOf(
                "category_id" to categoryId,
                "last_viewed_story_id" to lastViewedStoryId
            )
        )
    }

    /**
     * Records the start of an onboarding flow with its slug and screen count, sent as text, for
     * example 3 becomes "3".
     */
    fun onOnboardingOpened(
        slug: String,
        screensCount: Int
    ) {
        analyticsManager.sendEvent(
            event = "Onboarding_Shown",
            params = mapOf(
                "slug" to slug,
                "total_screens" to screensCount.toString()
            )
        )
    }
}
