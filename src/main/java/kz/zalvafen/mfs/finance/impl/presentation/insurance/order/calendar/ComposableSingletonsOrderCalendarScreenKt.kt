/*
 * Stores composable lambdas as object fields so each is created once: a month header that shows
 * the calendar month's year-month, and preview contents that render the order calendar screen with
 * mock state for one operator and a no-op action handler.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.kizitonwose.calendar.core.CalendarMonth
import kz.zalvafen.core.domain.type.OperatorType

internal object `ComposableSingletons$OrderCalendarScreenKt` {

    // Month header of the vertical calendar
    internal val monthHeader: @Composable ColumnScope.(CalendarMonth) -> Unit = { calendarMonth ->
        MonthHeaderWidget(calendarMonth.yearMonth)
    }

    /**
     * The no-op handler is wrapped in remember so its instance stays the same across
     * recompositions.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        OrderCalendarScreen(
            mockUiState(OperatorType.Tele2),
            remember { { _: OrderCalendarAction -> } }
        )
    }

    /**
     * Same setup for the Talrevia operator state.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit = {
        OrderCalendarScreen(
            mockUiState(OperatorType.Talrevia),
            remember { { _: OrderCalendarAction -> } }
        )
    }
}
