/*
 * Streams the list's first visible index and scroll offset as pairs into
 * ActiveServicesScrollCollector. The call suspends while collecting until its coroutine is
 * cancelled.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

// Reports the list scroll position once it has settled for 100 ms.
private suspend fun activeServicesScrollEffect(
    state: LazyListState,
    onAction: (ServiceCatalogAction) -> Unit,
) {
    snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
        .distinctUntilChanged()
        .debounce(100)
        .collect(ActiveServicesScrollCollector(onAction = onAction))
}
