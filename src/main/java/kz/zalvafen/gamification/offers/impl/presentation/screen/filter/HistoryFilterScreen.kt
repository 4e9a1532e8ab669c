/*
 * Renders a bottom sheet for choosing a history filter: a title, one radio row per entry in
 * uiState.filterItemList, and a confirm button. Taps are not handled here but become
 * HistoryFilterAction values passed to onAction. The composables keep no selection state of their
 * own, so a row shows as selected only after the caller puts an updated uiState back in.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.radiobutton.RadioButtonWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.item.HistoryFilterItemUiState
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun FilterBottomSheet(
    uiState: HistoryFilterUIState,
    onAction: (action: HistoryFilterAction) -> Unit
) {
    // Only the top corners are rounded; the bottom corners of the background stay square.
    Column(
        modifier = Modifier
            .testTagAsId(tag = "filterBottomSheetColumn")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusM,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusM
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Gives the gap above the title, since the Column adds no top padding itself.
        Spacer(modifier = Modifier.height(height = LocalAppTheme.spacing.paddingL))
        // The title sits at the start edge because its align(Start) overrides the Column's
        // CenterHorizontally for this child only.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "filterBottomSheetTitleText")
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.paddingM
                )
                .align(alignment = Alignment.Start),
            text = stringResource(id = R.string.offers_history_bottom_sheet_title),
            style = LocalAppTheme.typographies.brandH2
        )

        // Rows appear in list order. An empty list leaves just the title and the button. Each tap
        // wraps the tapped item in OnRadioClicked.
        uiState.filterItemList.forEach { state ->
            FilterItem(
                state = state,
                onItemClick = { item ->
                    onAction(
                        HistoryFilterAction.OnRadioClicked(
                            filterItemUi = item
                        )
                    )
                }
            )
        }

        // OnButtonClicked carries no item, so the handler must work out the choice from state it
        // already holds.
        MainButton(
            modifier = Modifier
                .testTagAsId(tag = "filterBottomSheetGroupButton")
                .padding(all = LocalAppTheme.spacing.paddingL),
            text = stringResource(id = R.string.offers_history_bottom_sheet_show_button),
            onClick = { onAction(HistoryFilterAction.OnButtonClicked) }
        )
    }
}

@Composable
private fun FilterItem(
    state: HistoryFilterItemUiState,
    onItemClick: (selectedFilterItem: HistoryFilterItemUiState) -> Unit
) {
    // Background and clickableRipple come before padding, so both the ripple and the tappable area
    // cover the padded edges too.
    Row(
        modifier = Modifier
            .testTagAsId(tag = "filterItemRow")
            .background(color = LocalAppTheme.colors.colorFillLight)
            .clickableRipple { onItemClick(state) }
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f makes the title take all the width left over, which pushes the radio button to
        // the end of the row.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "filterItemTitleText")
                .weight(weight = 1f),
            text = stringResource(id = state.titleRes),
            style = LocalAppTheme.typographies.mediumRegular
        )
        // The radio button sends the same item to the same callback as the row, so tapping either
        // one gives the same action.
        RadioButtonWidget(
            modifier = Modifier
                .testTagAsId(tag = "filterItemRadioButtonWidget"),
            isSelected = state.selected,
            onClick = { onItemClick(state) },
            enabled = true
        )
    }
}

@Composable
private fun PreviewItemListPreview() {
    Tele2AppTheme {

    }
}
