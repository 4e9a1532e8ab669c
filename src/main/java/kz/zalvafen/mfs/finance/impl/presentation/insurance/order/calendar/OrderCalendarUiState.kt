/*
 * Holds the immutable state of a date-range picker screen and answers the per-day questions a
 * calendar grid asks: whether a day can be tapped, is an endpoint, or lies inside the chosen
 * range. Highlight colors come from the composition theme by operator, so they can only be read
 * from composable code.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import java.time.DayOfWeek
import java.time.LocalDate
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.domain.extension.isBetween

data class OrderCalendarUiState(
    val operatorType: OperatorType,
    val state: LCEState = LCEState.Content,
    val toolbarTitle: ResourceText = ResourceText.String(String.empty),
    val daysOfWeek: ImmutableList<String> = immutableListOf(),
    val selectableDates: Set<LocalDate> = setOf(),
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
) {

    /**
     * The when has no else branch, so any new operator value must be given a color here before the
     * code compiles.
     */
    val inSelectedRangeDayBackgroundColor: Color
        @Composable
        @ReadOnlyComposable
        get() = when (operatorType) {
            OperatorType.Tele2 -> LocalAppTheme.colors.colorFillDisabled
            OperatorType.Talrevia -> LocalAppTheme.colors.magenta1
        }

    val selectedDayBackgroundColor: Color
        @Composable
        @ReadOnlyComposable
        get() = when (operatorType) {
            OperatorType.Tele2 -> LocalAppTheme.colors.colorBorder
            OperatorType.Talrevia -> LocalAppTheme.colors.colorPrimaryBase
        }

    /**
     * A start date alone is enough, since the end date may still be null.
     */
    val isApplyButtonEnabled: Boolean
        get() = startDate != null

    /**
     * With nothing picked, no date matches, because a LocalDate is never null.
     */
    fun isSelected(date: LocalDate): Boolean = date == startDate || date == endDate

    fun isSelectable(date: LocalDate): Boolean = date in selectableDates

    /**
     * Both endpoints must be set, so a half-picked range shades no days.
     */
    fun isInSelectedRange(date: LocalDate): Boolean {
        val start = startDate ?: return false
        val end = endDate ?: return false
        return date.isBetween(start, end)
    }

    fun isStartDate(date: LocalDate): Boolean = date == startDate

    fun isEndDate(date: LocalDate): Boolean = date == endDate
}
