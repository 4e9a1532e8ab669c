/*
 * Defines the one-off events the service info view model emits for the fragment to act on. Each
 * event is debounced through DebounceEffect.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface SubServiceInfoEffect : DebounceEffect {
    data class OpenDeeplink(val link: String) : SubServiceInfoEffect
    data object CloseScreen : SubServiceInfoEffect
    data object AuthorizeYandexAccount : SubServiceInfoEffect
    data object ShowSuccessSnackbarWithResult : SubServiceInfoEffect
}
