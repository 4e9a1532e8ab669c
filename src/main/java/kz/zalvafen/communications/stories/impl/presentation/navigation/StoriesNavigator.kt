/*
 * Handles the ways out of the stories screen. closeStories posts a StoriesActionResult with the
 * chosen action and type to NavigationResultManager, then calls navigateUp on the Router.
 * showOffer instead opens the offer details dialog with the given launcher.
 */
package kz.zalvafen.communications.stories.impl.presentation.navigation

import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionResult
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionType
import kz.zalvafen.communications.stories.impl.presentation.screen.stories.StoriesFragmentDirections
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher

class StoriesNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeStories(
        action: String? = null,
        actionType: StoriesActionType = StoriesActionType.UNKNOWN,
        navigationResultKey: String? = null
    ) {
        // A null navigationResultKey is sent as an empty key through orEmpty. A result is posted
        // even with the defaults, a null action and UNKNOWN type.
        navigationResultManager.sendResult(
            StoriesActionResult(action, actionType),
            navigationResultKey.orEmpty()
        )
        router.navigateUp()
    }

    fun showOffer(launcher: DetailsLauncher) {
        router.navigate(
            StoriesFragmentDirections.toOfferDetailsDialogFragment(
                launcher
            )
        )
    }
}
