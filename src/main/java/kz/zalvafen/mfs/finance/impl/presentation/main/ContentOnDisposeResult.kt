/*
 * Turns the disposal of a Compose DisposableEffect into an OperationAction.OnDispose that carries
 * the list's first visible item index.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationAction

class ContentOnDisposeResult(
    private val onActionOperation: (action: OperationAction) -> Unit,
    private val lazyListState: LazyListState
) : DisposableEffectResult {

    override fun dispose() {
        // The index is read when dispose runs, not at construction, so the reported value is the
        // scroll position the list had at disposal.
        onActionOperation(OperationAction.OnDispose(lazyListState.firstVisibleItemIndex))
    }
}
