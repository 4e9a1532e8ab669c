/*
 * Lists one-off effects for the details screen: a plain close, or a close that also carries an
 * action string.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface SubServiceDetailsEffect : DebounceEffect {
    data object CloseScreen : SubServiceDetailsEffect
    data class CloseScreenWithResult(val action: String) : SubServiceDetailsEffect
}
