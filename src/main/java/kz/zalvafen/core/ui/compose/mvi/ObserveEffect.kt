package kz.zalvafen.core.ui.compose.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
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
