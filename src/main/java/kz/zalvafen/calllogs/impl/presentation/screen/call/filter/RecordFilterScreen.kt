/*
 * Renders a panel with rounded top corners for choosing a call-record filter period. It is driven
 * entirely by the RecordFilterUiState passed in and reports every user choice as a
 * RecordFilterAction through a single callback. RecordFilterScreen stacks a title, one selectable
 * row per FilterPeriod entry, a custom-period row, a primary button and, only when a filter is
 * already chosen, a secondary button. The private row composables keep no state of their own:
 * selection comes from the caller and clicks go straight back to onAction, so a new selection
 * shows only after the owner supplies an updated uiState. The previews render the screen under two
 * app themes.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.presentation.model.FilterPeriod
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.radiobutton.RadioButtonWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun RecordFilterScreen(
    uiState: RecordFilterUiState,
    onAction: (RecordFilterAction) -> Unit
) {
    // Clip comes before background so the background is painted inside the rounded shape; swapping
    // the two would draw square corners under the clip. Only the top corners are rounded.
    Column(
        Modifier
            .clip(
                RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200
            )
            .testTagAsId("RecordFilterScreenContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.record_filter_title),
            Modifier
                .testTagAsId("RecordFilterScreenTitle")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )

        // Rows follow the declaration order of FilterPeriod.entries, so a new enum constant adds a
        // row here automatically, but it also needs a branch in ConstPeriodWidget's when.
        FilterPeriod.entries.forEach { period ->
            val isSelected = uiState.selectedFilter is RecordFilter.ConstPeriod &&
                    uiState.selectedFilter.period == period
            // A row is checked only when selectedFilter is a ConstPeriod holding this same period.
            // For example, ConstPeriod(WEEK) checks just the WEEK row, while NotSelected or any
            // other filter variant leaves every row unchecked.
            ConstPeriodWidget(
                period = period,
                selected = isSelected,
                onClick = {
                    onAction(
                        RecordFilterAction.OnConstPeriodSelected(period)
                    )
                }
            )
        }

        // The custom row carries no selection mark even when a custom filter is active; it only
        // emits OnCustomPeriodClicked and leaves the next step to whoever handles actions.
        CustomPeriodWidget(
            onClick = { onAction(RecordFilterAction.OnCustomPeriodClicked) }
        )

        MainButton(
            text = stringResource(R.string.record_filter_primary_button),
            onClick = { onAction(RecordFilterAction.OnMainButtonClicked) },
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTagAsId("RecordFilterScreenMainButton"),
            type = MainButtonType.Primary
        )

        // The secondary button appears for any filter other than NotSelected. The Spacer sits
        // inside this branch so that no gap is left below the primary button when the secondary
        // one is hidden.
        if (uiState.selectedFilter !is RecordFilter.NotSelected) {
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            MainButton(
                text = stringResource(R.string.record_filter_secondary_button),
                onClick = { onAction(RecordFilterAction.OnSecondaryButtonClicked) },
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("RecordFilterScreenSecondaryButton"),
                type = MainButtonType.Secondary
            )
        }
    }
}

@Composable
private fun ConstPeriodWidget(
    period: FilterPeriod,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Maps the period to its title string resource. The when has no else branch, so it must list
    // every FilterPeriod constant or the code will not compile.
    val title = remember {
        when (period) {
            FilterPeriod.TODAY -> R.string.filter_period_today
            FilterPeriod.YESTERDAY -> R.string.filter_period_yesterday
            FilterPeriod.WEEK -> R.string.filter_period_week
            FilterPeriod.MONTH -> R.string.filter_period_month
        }
    }
    // The whole row and the radio button share the same onClick, so tapping the text or the button
    // sends the same action.
    Row(
        modifier = Modifier
            .testTagAsId("ConstPeriodWidget_${period.name}")
            .clickableRipple(
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the title take all remaining width, which pushes the radio button to the
        // row's end edge.
        Text(
            stringResource(title),
            modifier = Modifier
                .testTagAsId("ConstPeriodWidgetTitle")
                .weight(1f),
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )

        RadioButtonWidget(
            isSelected = selected,
            onClick = onClick,
            Modifier.testTagAsId("ConstPeriodWidgetRadioButton")
        )
    }
}

@Composable
private fun CustomPeriodWidget(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .testTagAsId("CustomPeriodWidget")
            .clickableRipple(
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(R.string.filter_period_custom),
            modifier = Modifier
                .testTagAsId("CustomPeriodWidgetTitle")
                .weight(1f),
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )

        // The chevron has a null content description because the row's text already states what
        // the row does.
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.ChevronRight),
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            modifier = Modifier
                .testTagAsId("CustomPeriodWidgetIcon"),
            contentDescription = null
        )
    }
}

@Preview
@Composable
internal fun RecordFilterScreenPreview() {
    // The empty lambda drops every action, so the preview stays static and uses whatever theme the
    // calling wrapper provides.
    RecordFilterScreen(RecordFilterUiState()) {

    }
}

@Preview
@Composable
private fun RecordFilterScreenPreviewTele2() {
    // Same preview content, wrapped in the Tele2 theme so its colours, spacing and typography feed
    // LocalAppThemeV3.
    Tele2AppThemeV3 {
        RecordFilterScreenPreview()
    }
}

@Preview
@Composable
private fun RecordFilterScreenPreviewTalrevia() {
    // Same preview content, wrapped in the Talrevia theme so the layout can be compared with the
    // Tele2 variant.
    TalreviaAppThemeV3 {
        RecordFilterScreenPreview()
    }
}
