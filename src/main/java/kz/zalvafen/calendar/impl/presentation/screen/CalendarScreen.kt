/*
 * Draws a date-picking calendar from a CalendarUiState and reports every tap and button press as a
 * CalendarAction through onAction; it never changes the state itself. CalendarScreen stacks four
 * parts: a title showing the formatted selection, a fixed weekday header, a vertically scrolling
 * month list, and apply/back buttons. Each day cell asks the state whether its date is selectable,
 * selected, inside the range, or at either end of it. DayWidget turns those answers into colours
 * and layered backgrounds. Month and weekday labels come from string arrays and the state's
 * locale.
 */
package kz.zalvafen.calendar.impl.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition

import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale

import kz.zalvafen.calendar.impl.R
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R as CoreR
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

import kotlin.collections.first

@Composable
internal fun CalendarScreen(
    uiState: CalendarUiState,
    onAction: (CalendarAction) -> Unit,
) {
    val shortMonths = stringArrayResource(id = CoreR.array.calendar_short_month)
    // Keyed on Unit, so this runs once while the screen stays in composition and sends the short
    // month names captured on the first pass; leaving the composition and coming back sends them
    // again.
    LaunchedEffect(key1 = Unit) {
        onAction.invoke(CalendarAction.OnShortMonthsLoaded(shortMonths.toList()))
    }
    // The background paints the rounded top corners and the clip cuts the children to the same
    // shape, so scrolled content cannot show past the corners; both must use the same radius.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .clip(
                RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            ),
        topBar = {
            val selectedDates = uiState.formattedSelectedDates.ifEmpty {
                // Used when formattedSelectedDates is an empty string, which is the case before
                // any date is picked.
                stringResource(id = R.string.calendar_select_date)
            }
            Text(
                text = selectedDates,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace800,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace300
                    ),
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Kept outside VerticalCalendar so the weekday labels stay in place while the
                // months scroll.
                DaysOfWeekHeader(uiState)
                // Months run from startMonth up to currentMonth, so no later month exists to
                // scroll to, and the list opens on the last month. daysOfWeek must not be empty,
                // because first() throws on an empty list, and its first element sets each week's
                // starting column.
                val newState = rememberCalendarState(
                    startMonth = uiState.startMonth,
                    endMonth = uiState.currentMonth,
                    firstVisibleMonth = uiState.currentMonth,
                    firstDayOfWeek = uiState.daysOfWeek.first()
                )

                // weight(1f) gives the calendar all the height left between the header and the
                // buttons. The padding comes before the background, so the background covers only
                // the padded inner area.
                VerticalCalendar(
                    modifier = Modifier
                        .testTagAsId("CalendarScreenVerticalCalendar")
                        .weight(1f)
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace150,
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400
                        )
                        .background(LocalAppThemeV3.color.backgroundBaseConstant),
                    state = newState,
                    dayContent = { calendarDay ->
                        if (calendarDay.position == DayPosition.MonthDate) {
                            // Only dates of the month itself get a widget; leading and trailing
                            // days from nearby months leave their grid slots empty.
                            DayWidget(
                                date = calendarDay.date,
                                selectable = uiState.isSelectable(calendarDay.date),
                                selected = uiState.isSelected(calendarDay.date),
                                inSelectedRange = uiState.isInSelectedRange(calendarDay.date),
                                startDate = uiState.isStartDate(calendarDay.date),
                                endDate = uiState.isEndDate(calendarDay.date),
                                onClick = {
                                    onAction.invoke(
                                        CalendarAction.OnDayClicked(calendarDay.date)
                                    )
                                }
                            )
                        }
                    },
                    monthHeader = { month ->
                        MonthHeader(month)
                    }
                )
                // Apply stays disabled until startDate is set, while back is always enabled.
                GroupButton(
                    primaryButton = GroupButtonItem(
                        text = stringResource(R.string.calendar_primary_button_text),
                        onClick = {
                            onAction.invoke(CalendarAction.OnApplyButtonClicked)
                        },
                        enabled = uiState.startDate != null
                    ),
                    secondaryButton = GroupButtonItem(
                        text = stringResource(R.string.calendar_secondary_button_text),
                        onClick = {
                            onAction.invoke(CalendarAction.OnBackButtonClicked)
                        }
                    ),
                    modifier = Modifier.testTagAsId("CalendarScreenGroupButton")
                )
            }
        }
    )
}

/**
 * Lays out one short, upper-cased label per entry of state.daysOfWeek, spaced evenly across the
 * width, in the same order the calendar grid uses.
 */
@Composable
private fun DaysOfWeekHeader(state: CalendarUiState) {
    Row(
        modifier = Modifier
            .testTagAsId("CalendarScreenDaysOfWeekHeader")
            .fillMaxWidth()
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace200,
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400
            ),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        for (dayOfWeek in state.daysOfWeek) {
            // The test tag uses DayOfWeek.value, which runs from 1 for Monday to 7 for Sunday.
            Text(
                text = dayOfWeek.getDisplayName(state.locale),
                modifier = Modifier.testTagAsId("CalendarScreenDayText_${dayOfWeek.value}"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }
    }
}

/**
 * Needs a ColumnScope receiver for align(); the calendar's monthHeader slot supplies it. The tag
 * holds only the month number, so the same month in two years gets the same tag.
 */
@Composable
internal fun ColumnScope.MonthHeader(
    month: CalendarMonth
) {
    Text(
        text = month.getDisplayName(),
        modifier = Modifier
            .testTagAsId("CalendarScreenCalendarMonthHeaderText_${month.yearMonth.monthValue}")
            .align(alignment = Alignment.CenterHorizontally)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace500,
                start = LocalAppThemeV3.spacing.brandSpace200,
                end = LocalAppThemeV3.spacing.brandSpace200,
            ),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.bodyAccentLarge
    )
}

/**
 * Draws one square day cell. Its text colour and two stacked backgrounds are picked from the
 * flags, and every tap is forwarded to onClick whether or not the date is selectable; the handler
 * decides what happens.
 */
@Composable
private fun DayWidget(
    date: LocalDate,
    selectable: Boolean,
    selected: Boolean,
    inSelectedRange: Boolean,
    startDate: Boolean,
    endDate: Boolean,
    onClick: () -> Unit
) {

    // Selection wins first. A day is greyed out only when it is both unselectable and outside the
    // range, so an unselectable day inside the range keeps the normal colour.
    val textColor = if (selected) {
        LocalAppThemeV3.color.textBaseConstant
    } else if (!selectable && !inSelectedRange) {
        LocalAppThemeV3.color.textDisabledDefault
    } else {
        LocalAppThemeV3.color.textBaseDefault
    }
    // The range strip is squared on sides that join a neighbour and rounded only at the ends. A
    // start date gets rounded left corners and square right ones; a day that is both start and end
    // is rounded on all four corners.
    val backgroundSelectedRange = if (inSelectedRange) {
        Modifier.background(
            color = LocalAppThemeV3.color.backgroundBaseDefault,
            shape = RoundedCornerShape(
                topStartPercent = if (startDate) ROUND_CORNER else SQUARE_CORNER,
                topEndPercent = if (endDate) ROUND_CORNER else SQUARE_CORNER,
                bottomEndPercent = if (endDate) ROUND_CORNER else SQUARE_CORNER,
                bottomStartPercent = if (startDate) ROUND_CORNER else SQUARE_CORNER
            )
        )
    } else {
        Modifier
    }
    // This circle is chained after the range strip, so it is drawn on top and the selected day
    // shows as a dot over the strip.
    val backgroundSelected = if (selected) {
        Modifier.background(
            color = LocalAppThemeV3.color.backgroundAccentDefault,
            shape = CircleShape
        )
    } else {
        Modifier
    }
    // aspectRatio(1f) keeps cells square, so the corner percentages below give the same curve at
    // any width.
    Box(
        modifier = Modifier
            .testTagAsId("CalendarScreenDayWidget_$date")
            .aspectRatio(1f)
            .then(backgroundSelectedRange.then(backgroundSelected))
            .clickableWithoutRipple(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = date.dayOfMonth.toString(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
    }
}

/**
 * For a Monday in an English locale this gives "MON". uppercase() applies the root locale, not the
 * given one.
 */
private fun DayOfWeek.getDisplayName(locale: Locale): String {
    return this.getDisplayName(java.time.format.TextStyle.SHORT, locale).uppercase()
}

@Composable
private fun CalendarMonth.getDisplayName(
): String {
    // The array is read from resources on every composition of a header and is indexed from zero.
    val monthList = stringArrayResource(id = CoreR.array.calendar_month)

    // monthValue is 1 to 12, so March reads element 2. If the array is too short the name becomes
    // empty, leaving a leading space before the year.
    return monthList.getOrElse(yearMonth.monthValue - 1) { String.empty } + " " + yearMonth.year
}

/**
 * Percent of the cell's size used for rounded range ends; 36 on both corners of a side keeps the
 * curve below a full half-circle.
 */
private const val ROUND_CORNER = 36
/**
 * Zero percent gives the square corners where the range strip continues into the next cell.
 */
private const val SQUARE_CORNER = 0

@Preview(showBackground = true)
@Composable
private fun CalendarScreenPreviewTele2() {
    Tele2AppThemeV3 {
    }
}

@Preview(showBackground = true)
@Composable
private fun CalendarScreenPreviewTalrevia() {
    TalreviaAppThemeV3 {
    }
}
