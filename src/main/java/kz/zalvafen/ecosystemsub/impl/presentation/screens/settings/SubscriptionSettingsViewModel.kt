/*
 * Drives a subscription settings screen: on creation it copies the launcher's connection state,
 * next write-off and price into the UI state, and afterwards maps each user action to a
 * screen-closing effect through the ChannelScreenController delegate.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription

internal class SubscriptionSettingsViewModel(private val launcher: SubscriptionSettingsLauncher) :
    ViewModel(), ScreenController<SubscriptionSettingsAction, SubscriptionSettingsUiState, SubscriptionSettingsEffect> by ChannelScreenController(
    SubscriptionSettingsUiState()
) {

    init {
        getData()
    }

    override fun action(action: SubscriptionSettingsAction) {
        // Only the primary button closes with a result; the close action and the secondary button
        // both close without one.
        when (action) {
            is SubscriptionSettingsAction.OnCloseScreen -> setEffectSafely(
                SubscriptionSettingsEffect.CloseScreen
            )

            is SubscriptionSettingsAction.OnPrimaryButtonClicked -> setEffectSafely(
                SubscriptionSettingsEffect.CloseScreenWithResult
            )

            is SubscriptionSettingsAction.OnSecondaryButtonClicked -> setEffectSafely(
                SubscriptionSettingsEffect.CloseScreen
            )
        }
    }

    private fun getData() {
        // Matches the launcher's raw value against each entry's value; if none matches, the state
        // falls back to UNKNOWN.
        val subState =
            Subscription.ConnectionState.entries.firstOrNull { it.value == launcher.connectionState }

        setState(
            uiState.value.copy(
                connectionState = subState ?: Subscription.ConnectionState.UNKNOWN,
                nextWriteOff = launcher.nextWriteOff,
                price = launcher.currentPrice
            )
        )
    }
}
