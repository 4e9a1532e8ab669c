/*
 * Holds the filter screen's chosen record filter, defaulting to none selected.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter

import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter

data class RecordFilterUiState(
    val selectedFilter: RecordFilter = RecordFilter.NotSelected,
)
