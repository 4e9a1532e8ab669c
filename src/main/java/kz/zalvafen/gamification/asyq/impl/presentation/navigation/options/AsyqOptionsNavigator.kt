/*
 * Turns navigation requests for the asyq options flow into Router calls, building each destination
 * from generated fragment directions. Most methods push a new screen from the options screen,
 * passing the given launcher along as its argument. openOptionsScreen works the other way: it pops
 * back to the options screen and, when given a message, hands it over through
 * NavigationResultManager so the options screen can show it.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.navigation.options

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.gamification.asyq.api.presentation.screen.conditions.AsyqConditionsLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.AsyqLeaderboardFragmentDirections
import kz.zalvafen.gamification.asyq.impl.presentation.screen.options.AsyqOptionsFragmentDirections

internal class AsyqOptionsNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {
    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openOptionsScreen(message: String? = null) {
        // Since inclusive is false, every destination above optionsFragment is removed but
        // optionsFragment itself stays, leaving it on top.
        router.popBackStack(R.id.optionsFragment, inclusive = false)
        // Null, empty or blank messages send nothing, so only real text reaches the options
        // screen; the result keeps the default Success type and uses a fixed key the receiver must
        // listen on.
        if (!message.isNullOrBlank()) {
            navigationResultManager.sendResult(AsyqOptionsNavigationResult(message), "ASYQ_OPTIONS_NAVIGATION_KEY")
        }
    }

    fun openFlappySceneScreen(launcher: AsyqSceneLauncher) {
        router.navigate(
            directions = AsyqOptionsFragmentDirections.toSceneScreen(
                launcher = launcher
            )
        )
    }

    fun openFlappyConditionsScreen(launcher: AsyqConditionsLauncher) {
        router.navigate(
            directions = AsyqOptionsFragmentDirections.toConditionsScreen(
                launcher = launcher
            )
        )
    }

    fun openSubscriptionScreen(launcher: AsyqSubscriptionLauncher) {
        router.navigate(
            directions = AsyqOptionsFragmentDirections.toSubscriptionScreen(
                launcher = launcher
            )
        )
    }

    fun openGameLeaderboardScreen() {
        router.navigate(
            directions = AsyqOptionsFragmentDirections.toLeaderboardScreen()
        )
    }

    fun openLeaderboardRulesScreen() {
        // Uses the leaderboard screen's directions, so this call assumes the leaderboard is the
        // current destination.
        router.navigate(
            directions = AsyqLeaderboardFragmentDirections.toLeaderboardRulesScreen()
        )
    }
}
