package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A DisposableEffect block can return this directly, so an observer added in the effect is removed
 * when the effect is disposed.
 */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    // Detaches the observer from the owner's lifecycle when the effect is disposed.
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
