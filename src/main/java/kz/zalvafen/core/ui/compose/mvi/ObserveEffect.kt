package kz.zalvafen.core.ui.compose.mvi

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.zalvafen.core.ui.extension.debounceEffect

/**
 * Hands each effect of [effect] to [onEffect] while this owner is at least started, dropping
 * quick repeats of a [DebounceEffect]. Suspends until the calling coroutine is cancelled.
 */
suspend fun <Effect> LifecycleOwner.observeEffect(
    effect: Flow<Effect>,
    onEffect: suspend (Effect) -> Unit,
) {
    val debouncedEffect = effect.debounceEffect()
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        debouncedEffect.collect { onEffect(it) }
    }
}

/**
 * The form that a fragment calls from its non-suspending callbacks: hands each effect of [effect]
 * to [onEffect] while the fragment's view is at least started, in the view's lifecycle scope, so
 * the collection ends with the view.
 */
fun <Effect> Fragment.observeEffect(
    effect: Flow<Effect>,
    onEffect: suspend (Effect) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.observeEffect(effect, onEffect)
    }
}
