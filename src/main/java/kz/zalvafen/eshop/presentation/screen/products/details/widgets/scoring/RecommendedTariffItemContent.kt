/*
 * Draws one recommended tariff card in a lazy list, taking the tariff at index from items. The
 * card is highlighted when its id matches the selectedTariffId in uiState. Tapping it sends a
 * selection action with that id through onAction. The title, resources, price and installment
 * sections stack top to bottom, and the price section also gets onAction.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffDetails

@Composable
internal fun LazyItemScope.RecommendedTariffItemContent(
    index: Int,
    items: List<RecommendedTariffDetails>,
    uiState: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit,
    tariffTitleMinLine: Int,
) {
    // Throws if index is outside items, so callers must pass an index from this same list.
    val tariff = items[index]
    // Any other selectedTariffId value leaves this card unselected.
    val isSelectedTariff = uiState.selectedTariffId == tariff.id

    // The clip comes before clickableRipple and background so the ripple and fill keep the rounded
    // corners. The card spans 90% of the lazy list's width.
    Column(
        modifier = Modifier
            .fillParentMaxWidth(0.9f)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
            .clickableRipple {
                onAction(ProductDetailsAction.OnRecommendedTariffSelected(tariff.id))
            }
            .background(if (isSelectedTariff) LocalAppThemeV3.color.backgroundBaseConstant else LocalAppThemeV3.color.backgroundBaseDefault)
            .then(
                if (isSelectedTariff) {
                    // The border reuses the clip's corner radius so its outline follows the card's
                    // shape.
                    Modifier.border(
                        border = BorderStroke(
                            width = 1.dp, color = LocalAppThemeV3.color.borderAccentDefault
                        ),
                        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged for unselected cards.
                    Modifier
                }
            )
            .testTagAsId("ProductDetailsScreenDeviceTariff_$index"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DeviceTariffTitle(
            isSelected = isSelectedTariff,
            recommendedTariffDetails = tariff,
            titleMinLines = tariffTitleMinLine
        )
        DeviceTariffResources(recommendedTariffDetails = tariff)
        DeviceTariffPrice(recommendedTariffDetails = tariff, onAction = onAction)
        DeviceTariffInstallment(recommendedTariffDetails = tariff)
    }
}
