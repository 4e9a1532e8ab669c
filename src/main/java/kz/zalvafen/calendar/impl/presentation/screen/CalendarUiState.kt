/*
 * Holds the immutable screen state for picking a date range: the visible month bounds, locale,
 * weekday order, the selected start and end dates, the dates the user may tap, and the
 * preformatted selection text. Its query methods let the UI style each day cell without knowing
 * how the selection is stored.
 */
package kz.zalvafen.calendar.impl.presentation.screen

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kz.zalvafen.calendar.impl.domain.extension.isBetween
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal data class CalendarUiState(
    val daysOfWeek: ImmutableList<DayOfWeek> = immutableListOf(),
    val currentMonth: YearMonth = YearMonth.now(),
    val startMonth: YearMonth = YearMonth.now(),
    val todayDate: LocalDate = LocalDate.now(),
    val locale: Locale = Locale(Language.RU.code),
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val selectableDates: Set<LocalDate> = setOf(),
    val formattedSelectedDates: String = String.empty,
    val shortMonths: ImmutableList<String> = immutableListOf(),
) {

    fun isSelected(date: LocalDate): Boolean {
        // Matches either endpoint of the range. Because a non-null date never equals null, this is
        // false while both ends are unset.
        return date == startDate || date == endDate
    }

    fun isSelectable(date: LocalDate): Boolean {
        return date in selectableDates
    }

    fun isInSelectedRange(date: LocalDate): Boolean {
        val start = startDate
        val end = endDate
        // A range needs both ends, so with only a start chosen no day is styled as inside the
        // range.
        if (start == null || end == null) return false

        return date.isBetween(start, end)
    }

    fun isStartDate(date: LocalDate): Boolean {
        return date == startDate
    }

    fun isEndDate(date: LocalDate): Boolean {
        return date == endDate
    }
}
