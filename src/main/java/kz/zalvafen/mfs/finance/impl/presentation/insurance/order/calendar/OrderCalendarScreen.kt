/*
 * Renders a date-range picker for an insurance order inside a loading/content/error wrapper, and
 * sends every user interaction as an OrderCalendarAction through one onAction callback.
 * OrderCalendarScreen handles system back and retry. Content lays out a toolbar, a weekday header,
 * a vertical calendar spanning the current and next month, and an apply button. For each in-month
 * day, Content asks the ui state whether it is selectable, selected, in the range, or a range
 * edge, and DayWidget turns those flags into layered backgrounds and a text color.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.DayPosition

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * These are percent values for RoundedCornerShape: 50 gives a half-circle edge on a square cell,
 * and 0 gives a flat edge so neighbouring range cells join into one strip.
 */
private const val ROUND_CORNER = 50
private const val SQUARE_CORNER = 0

@Composable
fun OrderCalendarScreen(
  uiState: OrderCalendarUiState,
  onAction: (OrderCalendarAction) -> Unit,
) {
  // System back sends the same action as the toolbar arrow, so the state holder treats both the
  // same way.
  BackHandler {
    onAction(
      OrderCalendarAction.OnBackButtonClicked
    )
  }
  // The trailing lambda is the content slot of the wrapper, and its button callback sends a retry
  // action.
  LCEStateWidget(
    state = uiState.state,
    onButtonClick = { onAction(OrderCalendarAction.OnRetryButtonClicked) },
  ) {
    Content(
      uiState = uiState,
      onAction = onAction,
    )
  }
}

@Composable
private fun Content(
  uiState: OrderCalendarUiState,
  onAction: (OrderCalendarAction) -> Unit,
) {
  // The Scaffold's top and bottom padding go into the calendar's contentPadding, so the first and
  // last weeks can scroll clear of the toolbar and the apply button.
  Scaffold(
    modifier = Modifier.testTagAsId(
      tag = "OrderCalendarScreenScaffold"
    ),
    topBar = {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        ToolbarWidget(
          modifier = Modifier.testTagAsId(
            tag = "OrderCalendarScreenToolbarWidget"
          ),
          title = uiState.toolbarTitle.toStringCompose(),
          onBackClick = { onAction(OrderCalendarAction.OnBackButtonClicked) },
        )
        // The weekday header sits in the topBar, so it stays in place while the calendar scrolls.
        // Its labels must start on Monday to match firstDayOfWeek below.
        DaysOfWeekHeader(
          daysOfWeek = uiState.daysOfWeek
        )
      }
    },
    bottomBar = {
      MainButton(
        modifier = Modifier
          .testTagAsId(tag = "OrderCalendarScreenButtonApply")
          .padding(
            all = LocalAppTheme.spacing.paddingL
          ),
        text = stringResource(
          id = R.string.mfs_apply
        ),
        enabled = uiState.isApplyButtonEnabled,
        onClick = { onAction(OrderCalendarAction.OnApplyButtonClicked) }
      )
    }
  ) { paddingValues ->
    VerticalCalendar(
      modifier = Modifier.testTagAsId(
        tag = "OrderCalendarScreenVerticalCalendar"
      ),
      state = rememberCalendarState(
        startMonth = YearMonth.now(),
        endMonth = YearMonth.now().plusMonths(1),
        firstDayOfWeek = DayOfWeek.MONDAY
      ),
      contentPadding = PaddingValues(
        start = LocalAppTheme.spacing.paddingL,
        top = paddingValues.calculateTopPadding(),
        end = LocalAppTheme.spacing.paddingL,
        bottom = paddingValues.calculateBottomPadding()
      ),
      monthHeader = { month ->
        MonthHeaderWidget(
          month = month.yearMonth
        )
      },
      dayContent = { day ->
        if (day.position == DayPosition.MonthDate) {
          // Only days of the displayed month are drawn, so leading and trailing cells from other
          // months stay blank. A click on any drawn day sends OnDayClicked, even when selectable
          // is false, so the action handler must reject dates that cannot be picked.
          DayWidget(
            date = day.date,
            selectable = uiState.isSelectable(date = day.date),
            selected = uiState.isSelected(date = day.date),
            inSelectedRange = uiState.isInSelectedRange(date = day.date),
            isStartDate = uiState.isStartDate(date = day.date),
            isEndDate = uiState.isEndDate(date = day.date),
            inSelectedRangeDayBackgroundColor = uiState.inSelectedRangeDayBackgroundColor,
            selectedDayBackgroundColor = uiState.selectedDayBackgroundColor,
          ) { onAction(OrderCalendarAction.OnDayClicked(date = day.date)) }
        }
      }
    )
  }
}

@Composable
private fun DaysOfWeekHeader(
  daysOfWeek: ImmutableList<String>,
) {
  Row(
    modifier = Modifier
      .testTagAsId(tag = "OrderCalendarScreenDaysOfWeekHeader")
      .fillMaxWidth()
      .padding(all = LocalAppTheme.spacing.paddingL),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Each label has weight 1, so seven labels split the row equally and line up with the
    // calendar's seven columns.
    daysOfWeek.forEach { dayOfWeek ->
      Text(
        modifier = Modifier.weight(weight = 1f),
        text = dayOfWeek,
        color = LocalAppTheme.colors.colorTextSecondary,
        style = LocalAppTheme.typographies.mediumRegular,
        textAlign = TextAlign.Center,
      )
    }
  }
}

@Composable
internal fun MonthHeaderWidget(
  month: YearMonth,
) {
  val months = stringArrayResource(R.array.mfs_months)
  // monthValue runs from 1 to 12 and the array index from 0, so month 3 reads index 2. If the
  // array is shorter, getOrElse gives an empty name instead of throwing, and the text is then just
  // a space and the year.
  val monthName = months.getOrElse(month.monthValue - 1) { String.empty }
  Text(
    modifier = Modifier
      .testTagAsId(tag = "OrderCalendarScreenTextMonth_${month.monthValue}.${month.year}")
      .fillMaxWidth()
      .padding(vertical = LocalAppTheme.spacing.paddingL),
    text = "$monthName ${month.year}",
    color = LocalAppTheme.colors.colorText,
    style = LocalAppTheme.typographies.mediumMedium,
    textAlign = TextAlign.Center,
  )
}

@Composable
private fun DayWidget(
  date: LocalDate,
  selectable: Boolean,
  selected: Boolean,
  inSelectedRange: Boolean,
  isStartDate: Boolean,
  isEndDate: Boolean,
  inSelectedRangeDayBackgroundColor: Color,
  selectedDayBackgroundColor: Color,
  onClick: () -> Unit
) {
  // A circle on a square cell covers the whole cell, which marks a single chosen day.
  val selectedBackgroundShape = CircleShape
  // Selected takes priority with light text on the filled circle. Otherwise, a day in the range or
  // a selectable day uses the normal color, and every other day is shown as disabled.
  val textColor = when {
    selected -> LocalAppTheme.colors.colorTextLight
    inSelectedRange || selectable -> LocalAppTheme.colors.colorText
    else -> LocalAppTheme.colors.colorTextDisabled
  }
  // The aspect ratio of 1 keeps each cell square, so a 50 percent corner becomes a true
  // half-circle.
  Box(
    modifier = Modifier
      .testTagAsId(tag = "OrderCalendarScreenDayWidget_$date")
      .aspectRatio(ratio = 1f)
      .then(
        if (inSelectedRange) {
          // Only the outer edges of the selected range are rounded
          Modifier.background(
            color = inSelectedRangeDayBackgroundColor,
            shape = RoundedCornerShape(
              topStartPercent = if (isStartDate) ROUND_CORNER else SQUARE_CORNER,
              topEndPercent = if (isEndDate) ROUND_CORNER else SQUARE_CORNER,
              bottomEndPercent = if (isEndDate) ROUND_CORNER else SQUARE_CORNER,
              bottomStartPercent = if (isStartDate) ROUND_CORNER else SQUARE_CORNER,
            )
          )
        } else {
          // If the day is outside the range, no strip is drawn.
          Modifier
        }
      )
      .then(
        if (selected) {
          // This circle is applied after the range strip, so it is drawn on top. A selected start
          // or end day therefore shows a circle over the rounded end of the strip.
          Modifier.background(
            color = selectedDayBackgroundColor,
            shape = selectedBackgroundShape
          )
        } else {
          Modifier
        }
      )
      .clickableWithoutRipple {
        // Clicks are passed through without a ripple, and the selectable flag does not block them.
        onClick()
      },
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = date.dayOfMonth.toString(),
      color = textColor,
      style = LocalAppTheme.typographies.mediumRegular,
      textAlign = TextAlign.Center
    )
  }
}

@Preview
@Composable
private fun OrderCalendarScreenPreviewTele2() {
  Tele2AppTheme {
    // The operator type passed to mockUiState matches the surrounding theme, so the preview shows
    // that operator's colors.
    OrderCalendarScreen(
      uiState = mockUiState(
        operatorType = OperatorType.Tele2
      ),
      onAction = {},
    )
  }
}

@Preview
@Composable
private fun OrderCalendarScreenPreviewTalrevia() {
  TalreviaAppTheme {
    OrderCalendarScreen(
      uiState = mockUiState(
        operatorType = OperatorType.Talrevia
      ),
      onAction = {},
    )
  }
}

/**
 * Builds a content-state preview with the period title and Monday-first short weekday labels. All
 * other OrderCalendarUiState parameters keep their constructor defaults.
 */
internal fun mockUiState(
  operatorType: OperatorType,
) = OrderCalendarUiState(
  operatorType = operatorType,
  state = LCEState.Content,
  toolbarTitle = ResourceText.Res(
    id = R.string.mfs_period
  ),
  daysOfWeek = immutableListOf(
    "ПН",
    "ВТ",
    "СР",
    "ЧТ",
    "ПТ",
    "СБ",
    "ВС"
  )
)
