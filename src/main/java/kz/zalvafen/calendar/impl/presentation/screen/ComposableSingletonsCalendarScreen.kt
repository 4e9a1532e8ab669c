package kz.zalvafen.calendar.impl.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.daysOfWeek
import java.time.DayOfWeek
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Composable lambdas shared by the calendar month header and the themed screen previews.
 */
internal object ComposableSingletonsCalendarScreen {
    /**
     * Passes the ColumnScope receiver on to MonthHeader explicitly, so the header lays out inside
     * the month's column.
     */
    val monthHeader: @Composable ColumnScope.(CalendarMonth) -> Unit =
        { month ->
            MonthHeader(month)
        }

    /**
     * Preview state has seven week days starting on Monday, and an empty callback so preview
     * interactions do nothing.
     */
    val tele2PreviewContent: @Composable () -> Unit =
        {
            val weekDays = immutableListOf(daysOfWeek(DayOfWeek.MONDAY))
            CalendarScreen(CalendarUiState(weekDays), {})
        }

    /**
     * Tele2 preview wraps its own content lambda, so it renders independently of the Talrevia preview
     * below.
     */
    val tele2Preview: @Composable () -> Unit =
        {
            Tele2AppTheme(content = ComposableSingletonsCalendarScreen.tele2PreviewContent)
        }

    val talreviaPreviewContent: @Composable () -> Unit =
        {
            val weekDays = immutableListOf(daysOfWeek(DayOfWeek.MONDAY))
            CalendarScreen(CalendarUiState(weekDays), {})
        }

    val talreviaPreview: @Composable () -> Unit =
        {
            TalreviaAppTheme(content = ComposableSingletonsCalendarScreen.talreviaPreviewContent)
        }
}
