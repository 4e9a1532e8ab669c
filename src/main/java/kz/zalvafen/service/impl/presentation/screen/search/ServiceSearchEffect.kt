/*
 * One-shot events the search screen emits: closing itself, or opening a service's detail through
 * the given launcher; both are DebounceEffect.
 */
package kz.zalvafen.service.impl.presentation.screen.search

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

internal sealed interface ServiceSearchEffect : DebounceEffect {
    data object CloseScreen : ServiceSearchEffect
    class OpenServiceDetail(val launcher: ServiceDetailLauncher) : ServiceSearchEffect
}
