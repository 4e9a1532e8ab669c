/*
 * Renders the period filter as a scrollable row of chips built from the UI state, and reports taps
 * back through onAction. Each chip tap sends OnPeriodSelected with that chip's date range and
 * type, and the close icon on the calendar chip sends OnCalendarChipCleaned. A chip counts as
 * selected when its type string equals uiState.selectedPeriodType, so the widget keeps no state of
 * its own and redraws from whatever state it is given.
 */
package kz.zalvafen.detailing.impl.presentation.screen.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.domain.model.DetailingPeriodType
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingAction
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingUiState

@Composable
fun DetailingPeriodWidget(uiState: DetailingUiState, onAction: (DetailingAction) -> Unit) {
    val spacing = LocalAppThemeV3.spacing

    Box(
        modifier = Modifier
            .padding(
                horizontal = spacing.brandSpace400,
                vertical = spacing.brandSpace300
            )
            .fillMaxWidth()
            .testTagAsId("DetailingScreenPeriodBlock"),
        contentAlignment = Alignment.TopStart,
        content = {
            ChipsRow(scrollable = true) {
                // Chips appear in list order. If two chips share a type, both show as selected
                // when that type is chosen. An empty list leaves an empty row.
                uiState.periodChips.forEach { filter ->
                    ChipWidget(
                        modifier = Modifier
                            .padding(end = LocalAppThemeV3.spacing.brandSpace100)
                            .testTagAsId("DetailingScreenPeriodChips"),
                        name = uiState.getChipName(filter),
                        selected = filter.type == uiState.selectedPeriodType,
                        leadingIcon = getChipIconByType(filter.type),
                        trailingIcon = getChipTrailingIconByType(
                            type = filter.type,
                            selectedType = uiState.selectedPeriodType
                        ),
                        onTrailingClick = { onAction(DetailingAction.OnCalendarChipCleaned) },
                        onClick = {
                            onAction(
                                DetailingAction.OnPeriodSelected(
                                    filter.dateFrom,
                                    filter.dateTo,
                                    filter.type
                                )
                            )
                        }
                    )
                }
            }
        }
    )
}

/**
 * Only the calendar type gets a leading icon. Every other type string, including an unrecognised
 * one, returns null, so that chip has no leading icon.
 */
@Composable
private fun getChipIconByType(type: String): Painter? {
    return when {
        type == DetailingPeriodType.CALENDAR.value -> painterResource(R.drawable.ic_detailing_calendar)
        else -> null
    }
}

/**
 * The close icon needs both conditions. A calendar chip while the calendar period is selected gets
 * it. A calendar chip while another period is selected, or any other chip, gets null.
 */
@Composable
private fun getChipTrailingIconByType(type: String, selectedType: String): Painter? {
    return when {
        type == DetailingPeriodType.CALENDAR.value &&
                selectedType == DetailingPeriodType.CALENDAR.value -> painterResource(R.drawable.ic_close_line)

        else -> null
    }
}
