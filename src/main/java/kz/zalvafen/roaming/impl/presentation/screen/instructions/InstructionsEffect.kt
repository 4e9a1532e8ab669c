/*
 * Two one-off instructions-screen effects, opening roaming settings or going back, both typed as
 * DebounceEffect.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface InstructionsEffect : DebounceEffect {

    data object OpenRoamingSettings : InstructionsEffect

    data object OnBackClicked : InstructionsEffect
}
