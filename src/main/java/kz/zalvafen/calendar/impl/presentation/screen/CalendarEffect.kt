/*
 * Events that close the calendar sheet, either plainly or handing back a result.
 */
package kz.zalvafen.calendar.impl.presentation.screen

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface CalendarEffect : DebounceEffect {

    data object CloseScreen : CalendarEffect

    data class CloseScreenWithResult(val result: Any) : CalendarEffect
}
