/*
 * Adds call-record rows to a lazy list; every row gets the same playback flag and operator type
 * from the UI state, and its taps return as actions.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kz.zalvafen.calllogs.impl.domain.model.Record

// One row per record; the row is highlighted when it is the selected record.
internal fun LazyListScope.recordsItemsContent(
    records: List<Record>,
    uiState: CallLogsUiState,
    onAction: (CallLogsAction) -> Unit,
) {
    // The highlight compares ids, not whole records.
    items(records) { record ->
        RecordWidget(
            record,
            { onAction(CallLogsAction.OnItemClicked(record)) },
            { onAction(CallLogsAction.OnItemMenuClicked(record)) },
            record.id == uiState.selectedRecord?.id,
            uiState.isPlaying,
            uiState.operatorType,
        )
    }
}
