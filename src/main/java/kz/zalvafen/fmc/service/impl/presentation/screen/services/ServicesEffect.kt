/*
 * Closed set of one-off screen effects, each a DebounceEffect.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ServicesEffect : DebounceEffect {

    /**
     * Only effect carrying data: the deeplink to open.
     */
    class OpenMyServicesScreen(val deeplink: String) : ServicesEffect

    object OpenTvChannelPage : ServicesEffect

    object OpenQinoPage : ServicesEffect

    object BackToPReviousScreen : ServicesEffect
}
