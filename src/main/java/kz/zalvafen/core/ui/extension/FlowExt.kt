package kz.zalvafen.core.ui.extension

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

/**
 * Time in which a repeat of the same [DebounceEffect] is dropped.
 */
private const val DEBOUNCE_EFFECT_TIME_MS = 500L

/**
 * Collects the flow in the owner's scope while the owner is at least [minActiveState]; collection
 * stops below that state and starts again when the owner comes back to it.
 */
fun <T> Flow<T>.launchWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
): Job = lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect()
}

/**
 * Collects the flow with [collector] while [lifecycleOwner] is started.
 */
fun <T> Flow<T>.collectInScope(
    lifecycleOwner: LifecycleOwner,
    collector: FlowCollector<T>,
): Job = lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(collector)
}

/**
 * Drops a [DebounceEffect] that equals the previous one and comes within
 * [DEBOUNCE_EFFECT_TIME_MS] of it, so a double tap does not navigate twice. Other values pass.
 */
fun <T> Flow<T>.debounceEffect(): Flow<T> = flow {
    var lastEffect: Any? = null
    var lastTime = 0L
    collect { value ->
        if (value is DebounceEffect) {
            val now = SystemClock.elapsedRealtime()
            val isRepeat = value == lastEffect && now - lastTime < DEBOUNCE_EFFECT_TIME_MS
            lastEffect = value
            lastTime = now
            if (isRepeat) return@collect
        }
        emit(value)
    }
}
