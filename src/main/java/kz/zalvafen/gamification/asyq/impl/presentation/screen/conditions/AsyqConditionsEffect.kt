/*
 * Sole conditions-screen side effect, a DebounceEffect asking to return to the previous screen.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface AsyqConditionsEffect : DebounceEffect {
    data object OpenPreviousScreen : AsyqConditionsEffect
}
