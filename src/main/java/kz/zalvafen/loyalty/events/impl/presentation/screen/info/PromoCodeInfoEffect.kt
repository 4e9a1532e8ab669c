/*
 * Effects the info screen emits; its single effect closes the screen and is a DebounceEffect.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.info

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface PromoCodeInfoEffect : DebounceEffect {

    data object CloseScreen : PromoCodeInfoEffect
}
