/*
 * Turns the onboarding splash signal into navigation: on OnOnboardingSplashShown the delegate
 * emits an OpenStoryScreen effect through the host, and it ignores every other action so that
 * other delegates can handle them.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.onboarding.splash

import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeAction
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeEffect
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.core.domain.util.ext.empty

internal class HomeOnboardingSplashControllerDelegate : HomeControllerDelegate {

    override fun HomeControllerDelegateHost.actionDelegate(action: HomeAction) =
        when (action) {
            // The StoriesLauncher is built from fixed arguments only, so each time this action
            // arrives the same story screen request is emitted, whatever the host's state.
            HomeAction.OnOnboardingSplashShown ->
                setEffectSafely(
                    HomeEffect.OpenStoryScreen(
                        StoriesLauncher(
                            String.empty,
                            emptyList(),
                            "HomeFragment",
                            String.empty,
                            false,
                            true
                        )
                    )
                )
            else -> Unit
        }
}
