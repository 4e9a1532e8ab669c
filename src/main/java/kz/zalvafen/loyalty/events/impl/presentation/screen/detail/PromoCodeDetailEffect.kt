/*
 * Lists the one-shot effects the detail screen emits: two carry launchers for the info and partner
 * screens, and CloseScreen leaves the screen; every one extends DebounceEffect.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeInfoLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeStatusLauncher

sealed interface PromoCodeDetailEffect : DebounceEffect {
    class OpenInfoScreen(val launcher: PromoCodeInfoLauncher) : PromoCodeDetailEffect

    class OpenPartnerInfoScreen(val launcher: PromoCodeStatusLauncher) : PromoCodeDetailEffect

    data object CloseScreen : PromoCodeDetailEffect
}
