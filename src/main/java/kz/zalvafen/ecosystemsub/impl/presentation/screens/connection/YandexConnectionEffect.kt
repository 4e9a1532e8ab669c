/*
 * One-off commands for the Yandex connection screen: close it, start Yandex account authorization,
 * or send the auth result; each is a DebounceEffect.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface YandexConnectionEffect : DebounceEffect {

    data object CloseScreen : YandexConnectionEffect

    data object AuthorizeYandexAccount : YandexConnectionEffect

    data object SendYandexAuthResult : YandexConnectionEffect
}
