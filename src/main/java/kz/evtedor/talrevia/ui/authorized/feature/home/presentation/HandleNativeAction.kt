/*
 * Builds a coroutine block that stores the optional offer id as sub1, routes the action as a
 * deeplink, and then also emits the action on deeplinkFlow.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kotlinx.coroutines.CoroutineScope

internal fun nativeActionBlock(
    offerId: String?,
    delegate: HomeViewModel,
    action: String,
): suspend CoroutineScope.() -> Unit = {
    with(delegate) {
        offerId?.let { deeplinkLocalDataSourceRepository.setDeeplinkSub1(it) }
        handleDeeplinkAndSelectRouting(deeplinkValue = action)
        deeplinkFlow.tryEmit(value = action)
    }
}
