/*
 * Defines the single one-off effect, closing the screen with a result, typed as a DebounceEffect.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal interface ConfirmTrustGigabytesEffect : DebounceEffect {

    data object CloseScreenWithResult : ConfirmTrustGigabytesEffect
}
