/*
 * Declares the one-off effects the scene screen emits: going back, showing a snackbar, and opening
 * the options, refill balance or subscription screens. Every effect is also a DebounceEffect.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher

internal interface AsyqSceneEffect : DebounceEffect {
    data object OpenPreviousScreen : AsyqSceneEffect

    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType,
    ) : AsyqSceneEffect

    /**
     * The message defaults to null, so the options screen can be opened with no message.
     */
    class OpenOptionsScreen(val message: String? = null) : AsyqSceneEffect

    data object OpenRefillBalanceScreen : AsyqSceneEffect

    /**
     * Carries the launcher that the subscription screen is opened with.
     */
    class OpenSubscriptionScreen(
        val launcher: AsyqSubscriptionLauncher,
    ) : AsyqSceneEffect
}
