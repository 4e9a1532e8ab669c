/*
 * One-shot commands that the view model emits and the fragment turns into navigator calls. Each
 * one is a DebounceEffect.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher

internal sealed interface AddRouterEffect : DebounceEffect {
    data class OpenAddRouterScreen(val launcher: RouterMsisdnEnteringLauncher) : AddRouterEffect
    object OpenPreviousScreen : AddRouterEffect
}
