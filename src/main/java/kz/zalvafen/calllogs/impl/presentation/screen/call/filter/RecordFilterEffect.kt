/*
 * One-off effects the filter screen emits, either opening a calendar or closing with a chosen
 * filter.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface RecordFilterEffect : DebounceEffect {

    data class OpenCalendarScreen(val launcher: CalendarLauncher) : RecordFilterEffect

    /**
     * Carries the filter that is handed back when the screen closes.
     */
    data class CloseScreenWithResult(val filter: RecordFilter) : RecordFilterEffect
}
