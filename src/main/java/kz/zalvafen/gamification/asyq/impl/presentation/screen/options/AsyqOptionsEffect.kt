/*
 * Lists the one-time outputs of the options screen: either a snackbar message with its type, or a
 * move to another screen. Moves to screens that need input carry a launcher object. The back,
 * refill-balance and leaderboard moves carry nothing and are data objects. Every effect is a
 * DebounceEffect, so code written for that type can handle any of them.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.gamification.asyq.api.presentation.screen.conditions.AsyqConditionsLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher

internal sealed interface AsyqOptionsEffect : DebounceEffect {
    class ShowSnackbar(val message: String, val snackbarType: SnackbarType) : AsyqOptionsEffect

    class OpenSceneScreen(val launcher: AsyqSceneLauncher) : AsyqOptionsEffect

    class OpenSubscriptionScreen(val launcher: AsyqSubscriptionLauncher) : AsyqOptionsEffect

    data object OpenPreviousScreen : AsyqOptionsEffect

    data object OpenRefillBalanceScreen : AsyqOptionsEffect

    data object OpenLeaderboardScreen : AsyqOptionsEffect

    class OpenConditionsScreen(val launcher: AsyqConditionsLauncher) : AsyqOptionsEffect
}
