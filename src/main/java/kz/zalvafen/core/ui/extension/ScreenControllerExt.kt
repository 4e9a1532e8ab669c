package kz.zalvafen.core.ui.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.ScreenController

/**
 * Emits [effect] from code that runs outside a coroutine, by launching the emission on the view
 * model's scope.
 */
fun <VM, Effect> VM.setEffectSafely(effect: Effect) where VM : ViewModel, VM : ScreenController<*, *, Effect> {
    viewModelScope.launchSafe { setEffect(effect) }
}
