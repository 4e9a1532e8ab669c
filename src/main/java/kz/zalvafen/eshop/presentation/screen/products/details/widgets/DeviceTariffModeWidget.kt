/*
 * Renders the device tariff mode switch on the product details screen as two chips, one for the
 * scoring tariff and one for no tariff, followed by the content for the selected mode.
 * DeviceTariffModeWidget reads the labels and flags from ProductDetailsUiState and passes them to
 * TariffChipsSelector, which builds one TariffChip for each mode. A tap only sends
 * OnDeviceTariffModeClicked through onAction, so the shown mode changes only after the state is
 * updated and recomposed. Chip colours are animated from the selected and enabled flags.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode.SCORING_TARIFF
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode.WITHOUT_TARIFF
import kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring.ScoringTariffWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun ColumnScope.DeviceTariffModeWidget(
    state: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit,
) {
    // If the template, its tariff or its segments is null, the function returns at once and draws
    // neither the chips nor any mode content.
    val segments = state.scoringTariffTemplate?.tariff?.segments ?: return
    TariffChipsSelector(
        mode = state.selectedTariffMode,
        withLabel = segments.with,
        withoutLabel = segments.without,
        scoringEnabled = state.isRecommendedTariffEnabled,
        withoutTariffEnabled = state.isPreorder.not(),
        modifier = Modifier
            .align(Alignment.Start)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = LocalAppThemeV3.spacing.brandSpace500)
            .testTagAsId("ProductDetailsScreenDeviceTariffModeSelector"),
        onSelected = { newTab ->
            onAction(ProductDetailsAction.OnDeviceTariffModeClicked(newTab))
        }
    )

    // The content follows selectedTariffMode even when that mode's chip is disabled and not
    // highlighted. For example, a preorder with WITHOUT_TARIFF highlights no chip but still shows
    // DeviceWithoutTariffWidget.
    when (state.selectedTariffMode) {
        SCORING_TARIFF -> ScoringTariffWidget(state, onAction)
        WITHOUT_TARIFF -> DeviceWithoutTariffWidget(state)
    }
}

@Composable
private fun TariffChipsSelector(
    mode: DeviceTariffMode,
    withLabel: String,
    withoutLabel: String,
    scoringEnabled: Boolean,
    withoutTariffEnabled: Boolean,
    onSelected: (DeviceTariffMode) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.testTagAsId("ProductDetailsScreenDeviceTariffModeRow"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.Top
    ) {
        // Highlighting needs both the enable flag and a matching mode, so a disabled chip is never
        // shown as selected. With scoringEnabled false and mode SCORING_TARIFF, neither chip is
        // highlighted.
        val scoringSelected = scoringEnabled && mode == SCORING_TARIFF
        TariffChip(
            text = withLabel,
            selected = scoringSelected,
            enabled = scoringEnabled,
            onClick = { onSelected(SCORING_TARIFF) }
        )
        // Same rule as the scoring chip; the two selected flags can never both be true, since mode
        // holds one value.
        val withoutSelected = withoutTariffEnabled && mode == WITHOUT_TARIFF
        TariffChip(
            text = withoutLabel,
            selected = withoutSelected,
            enabled = withoutTariffEnabled,
            onClick = { onSelected(WITHOUT_TARIFF) }
        )
    }
}

@Composable
private fun TariffChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // When selected flips, the fill moves between the indicator colour and the base colour over an
    // animation rather than switching at once.
    val backgroundColor by animateColorAsState(
        label = "chipBackground",
        targetValue = if (selected) {
            LocalAppThemeV3.color.tabBackgroundIndicator
        } else {
            LocalAppThemeV3.color.backgroundBaseDefault
        }
    )

    val textColor by animateColorAsState(
        label = "chipText",
        targetValue = when {
            selected -> LocalAppThemeV3.color.textBaseConstant
            enabled -> LocalAppThemeV3.color.textBaseDefault
            else -> LocalAppThemeV3.color.textBaseTertiary
        }
    )

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius800))
            .background(backgroundColor)
            .clickableRipple(
                enabled = enabled,
                onClick = onClick
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            )
            .testTagAsId("ProductDetailsScreenDeviceTariffModeBox"),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.testTagAsId("ProductDetailsScreenDeviceTariffModeText"),
            text = text,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            color = textColor
        )
    }
}

@Preview
@Composable
private fun DeviceTariffModeWidgetPreview() = Tele2AppThemeV3 {

}
