/*
 * Passes a requested bottom-navigation tab from any caller to an observer, keeping only the latest
 * request until it is delivered.
 */
package kz.zalvafen.core.ui.tabs

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

class BottomNavigationTabFlow {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends and always succeeds, and one tab waits
     * for a late subscriber.
     */
    private val tabItemsFlow = MutableSharedFlow<TabItem>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun selectBottomNavigationTab(tab: TabItem): Boolean {
        return tabItemsFlow.tryEmit(tab)
    }

    fun observe(): Flow<TabItem> {
        // Clears the replayed tab once it has been delivered
        return tabItemsFlow.onEach { tabItemsFlow.resetReplayCache() }
    }

    /**
     * Drops a pending tab so that new observers do not receive it.
     */
    fun resetReplayCache() {
        tabItemsFlow.resetReplayCache()
    }
}
