/*
 * One-shot navigation requests that the fragment maps to navigator calls.
 */
package kz.zalvafen.service.impl.presentation.screen.list

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ServiceListEffect : DebounceEffect {
    data object OpenInterCalls : ServiceListEffect
    data object OpenEcosystemSub : ServiceListEffect
    data object OpenAlgaService : ServiceListEffect
    /**
     * This is a plain class, so two instances with the same id are not equal.
     */
    class OpenServiceDetail(val serviceId: String) : ServiceListEffect
    data object CloseScreen : ServiceListEffect
}
