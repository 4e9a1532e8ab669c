package kz.zalvafen.core.ui.navigation

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands a result from the screen that sends it to the screens that observe its key (a screen under a
 * bottom sheet, or one that collects for its whole life) once the main thread is through with what
 * the sender does next (a sheet closes itself after it sends); with none observing then (a screen
 * back in the stack, which collects again when it shows), the last result waits for the first
 * observer that comes. A null result is not sent.
 */
class DefaultNavigationResultManager : NavigationResultManager {

    private class Results {
        val flow = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val pending = AtomicReference<Any?>()
    }

    private val results = ConcurrentHashMap<String, Results>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun observeResult(key: String): Flow<Any> = resultsOf(key).let { results ->
        results.flow.onSubscription { results.pending.getAndSet(null)?.let { emit(it) } }
    }

    override fun sendResult(result: Any?, key: String) {
        result ?: return
        val results = resultsOf(key)
        mainHandler.post {
            if (results.flow.subscriptionCount.value > 0) results.flow.tryEmit(result) else results.pending.set(result)
        }
    }

    private fun resultsOf(key: String): Results = results.getOrPut(key) { Results() }
}
