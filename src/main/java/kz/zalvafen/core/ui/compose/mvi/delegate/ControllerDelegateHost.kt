/*
 * Gives delegates the host controller plus a coroutine scope, which setEffectSafely uses to launch
 * the effect emission rather than run it inline.
 */
package kz.zalvafen.core.ui.compose.mvi.delegate

import kotlinx.coroutines.CoroutineScope

import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe

interface ControllerDelegateHost<Action, UiState, Effect> : ScreenController<Action, UiState, Effect> {
    val coroutineScope: CoroutineScope

    fun setEffectSafely(effect: Effect) {
        coroutineScope.launchSafe { setEffect(effect) }
    }
}
