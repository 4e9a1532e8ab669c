/*
 * Draws a horizontally scrollable chip group with one chip per entry in state.visibleScoringType,
 * then the tab for state.selectedScoringTariffType below it. Chip titles come from the template's
 * tariffChips texts. A chip click only sends OnScoringTariffTypeClicked through onAction, so the
 * highlighted chip and the tab change only when a new state arrives.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringTariffType

@Composable
fun ColumnScope.ScoringTariffWidget(
    state: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit,
) {
    // If the template, its tariff or the chip texts are null, the function returns before drawing
    // anything, and no tab content is shown either, even when a type is selected.
    val tariffChips = state.scoringTariffTemplate?.tariff?.tariffChips ?: return
    val spacing = LocalAppThemeV3.spacing

    ChipsGroup(
        content = {
            state.visibleScoringType.forEach { tariffType ->
                val title = when (tariffType) {
                    ScoringTariffType.RECOMMENDED -> tariffChips.recommended
                    ScoringTariffType.CONSTRUCTOR -> tariffChips.constructor
                }
                // The test tag uses the enum constant's name, so RECOMMENDED gives
                // "ProductDeviceTariffWidgetChipValue_RECOMMENDED", and renaming a constant
                // changes the tag UI tests look up.
                ChipWidget(
                    name = title,
                    selected = state.selectedScoringTariffType == tariffType,
                    onClick = { onAction(ProductDetailsAction.OnScoringTariffTypeClicked(tariffType)) },
                    modifier = Modifier.testTagAsId("ProductDeviceTariffWidgetChipValue_${tariffType.name}"),
                )
            }
        },
        modifier = Modifier
            .padding(top = spacing.brandSpace400)
            .padding(horizontal = spacing.brandSpace400)
            .testTagAsId("ProductDeviceTariffWidgetChipsGroup"),
        isScrollable = true,
    )
    // The tab is chosen from the selected type alone, not from visibleScoringType, so a selected
    // type's tab still renders when its chip is not in the visible list.
    when (state.selectedScoringTariffType) {
        ScoringTariffType.RECOMMENDED -> RecommendedScoringTabWidget(
            uiState = state,
            onAction = onAction,
        )

        ScoringTariffType.CONSTRUCTOR -> ConstructorTariffWidget(
            uiState = state,
            onAction = onAction,
        )
    }
}
