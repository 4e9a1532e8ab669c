/*
 * Declares debounced one-off effects for the broker confirmation screen, currently only a return
 * to the main screen.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface BrokerConfirmationEffect : DebounceEffect {

    object PopBackToMainScreen : BrokerConfirmationEffect
}
