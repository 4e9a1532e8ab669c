package kz.zalvafen.core.ui.navigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands a result from the screen that sends it to the screens that observe its key at that moment
 * (a screen under a bottom sheet, or one that collects for its whole life). A null result is not
 * sent.
 */
class DefaultNavigationResultManager : NavigationResultManager {

    private val results = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    override fun observeResult(key: String): Flow<Any> = flowOf(key)

    override fun sendResult(result: Any?, key: String) {
        result ?: return
        flowOf(key).tryEmit(result)
    }

    private fun flowOf(key: String): MutableSharedFlow<Any> = results.getOrPut(key) {
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
}
