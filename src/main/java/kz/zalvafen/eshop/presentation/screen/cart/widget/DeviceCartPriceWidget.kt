/*
 * Draws the price section of the device cart, choosing a layout by the variant of
 * uiState.deviceCartPriceState. Contract shows item rows with an optional previous price, then a
 * title-and-amount total row. Scoring shows a heading, item rows whose info icon reports a
 * tariff-details action, an optional zero-priced gift row and an installment summary. Router and
 * RentRouter share one plain item list, and any other state draws nothing. The widget reads only
 * from uiState and reaches back to its caller only through onAction.
 */
package kz.zalvafen.eshop.presentation.screen.cart.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartAction
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartPriceState
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartUiState
import kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring.ScoringTotalInstallmentWidget
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice

@Composable
fun ColumnScope.DeviceCartPriceWidget(
    uiState: DeviceCartUiState,
    onAction: (DeviceCartAction) -> Unit,
) {
    // Binding the state with `when (val …)` smart-casts it inside each branch, so each variant's
    // own fields, such as items, totalTitle or total, can be read without explicit casts.
    when (val priceState = uiState.deviceCartPriceState) {
        is DeviceCartPriceState.Contract -> {
            Column(
                modifier = Modifier.testTagAsId("DeviceCartPriceWidget"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows appear in list order, and each row's test tag ends with the item's type, so
                // UI tests find rows by type rather than by position.
                priceState.items.forEach { price ->
                    DeviceCartPriceItemWidget(
                        title = ResourceText.String(value = price.title),
                        price = ResourceText.String(value = price.newPrice.toFormattedPrice()),
                        itemStyle = DeviceCartPriceItemStyle.Mixed,
                        modifier = Modifier
                            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                            .testTagAsId("DeviceCartPriceWidget_${price.type}"),
                        oldPrice = if (price.hasDiscount()) {
                            // An old price is supplied only when hasDiscount() is true; otherwise
                            // the item widget gets null and has no previous price to show.
                            ResourceText.String(value = price.oldPrice.toFormattedPrice())
                        } else {
                            null
                        }
                    )
                }

                // fillMaxWidth with SpaceBetween pushes the total title to the start edge and the
                // amount to the end edge of the row.
                Row(
                    Modifier
                        .padding(top = LocalAppThemeV3.spacing.brandSpace050)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth()
                        .testTagAsId("DeviceCartPriceWidgetTotalPriceRow"),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Inside a Row, a weighted child gets the width left after unweighted children
                    // are measured, so the price keeps its natural width and a long title wraps
                    // instead of squeezing it. With only one weighted child, the value 2f acts
                    // like any other positive weight.
                    Text(
                        text = priceState.totalTitle,
                        modifier = Modifier
                            .weight(2f)
                            .testTagAsId("DeviceCartPriceWidgetTotalPriceTitle"),
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.bodyAccentLarge,
                    )
                    // This Text has no weight, so it is measured first at its full formatted
                    // width.
                    Text(
                        text = priceState.totalPrice.toFormattedPrice(),
                        modifier = Modifier.testTagAsId("DeviceCartPriceWidgetTotalPrice"),
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.bodyAccentLarge,
                    )
                }
            }
        }

        is DeviceCartPriceState.Scoring -> {
            // The outer test tag is the same in every branch, so tests can find the section
            // whatever the price state is.
            Column(
                modifier = Modifier.testTagAsId("DeviceCartPriceWidget"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading reuses the total-title test tag from the Contract branch and has a
                // larger top padding than the item rows below it.
                Text(
                    text = stringResource(id = R.string.eshop_constructor_tariff_amount),
                    modifier = Modifier
                        .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("DeviceCartPriceWidgetTotalPriceTitle"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )


                // Every scoring row sends the same OnTariffDetailsClicked action, whichever row is
                // tapped. No old price is passed here, so these rows never show a discount.
                priceState.items.forEach { calculation ->
                    DeviceCartPriceItemWidget(
                        title = ResourceText.String(value = calculation.title),
                        price = ResourceText.String(value = calculation.newPrice.toFormattedPrice()),
                        itemStyle = DeviceCartPriceItemStyle.Mixed,
                        modifier = Modifier
                            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                            .testTagAsId("DeviceCartPriceWidget_${calculation.type}"),
                        onInfoClick = { onAction(DeviceCartAction.OnTariffDetailsClicked) }
                    )
                }

                // The gift row appears only when isGiftInfoShown is true. If selectedGift is null,
                // orEmpty() leaves the title blank instead of failing, and the price comes from a
                // fixed string resource, not from a formatted number.
                if (uiState.isGiftInfoShown) {
                    DeviceCartPriceItemWidget(
                        title = ResourceText.String(value = uiState.selectedGift?.name.orEmpty()),
                        price = ResourceText.Res(id = R.string.eshop_price_zero_text),
                        itemStyle = DeviceCartPriceItemStyle.Mixed,
                        modifier = Modifier
                            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                            .testTagAsId("DeviceCartPriceWidget_gift"),
                    )
                }

                // The summary takes every value from priceState.total: the monthly payment and
                // total contract price are formatted as prices, the period comes from
                // getInstallmentPeriod(), and the prefix keeps its test tags under this widget's
                // name.
                ScoringTotalInstallmentWidget(
                    monthlyPayment = priceState.total.monthlyPayment.toFormattedPrice(),
                    installmentPeriod = priceState.total.getInstallmentPeriod(),
                    totalPrice = priceState.total.totalContractPrice.toFormattedPrice(),
                    testTagPrefix = "DeviceCartPriceWidget"
                )
            }
        }

        is DeviceCartPriceState.Router, is DeviceCartPriceState.RentRouter -> {
            // The two router variants are separate types that each have items, so this inner when
            // pulls the list out. Because it is used as an expression on the sealed type, it must
            // be exhaustive, so the else branch is required even though the outer branch lets only
            // these two variants in.
            val items = when (priceState) {
                is DeviceCartPriceState.Router -> priceState.items
                is DeviceCartPriceState.RentRouter -> priceState.items
                else -> emptyList()
            }
            Column(
                modifier = Modifier.testTagAsId("DeviceCartPriceWidget"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Router rows use the Default style and pass neither an old price nor an info
                // click, unlike the Mixed rows above.
                items.forEach { item ->
                    DeviceCartPriceItemWidget(
                        title = ResourceText.String(value = item.title),
                        price = ResourceText.String(value = item.newPrice.toFormattedPrice()),
                        itemStyle = DeviceCartPriceItemStyle.Default,
                        modifier = Modifier
                            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                            .testTagAsId("DeviceCartPriceWidget_${item.type}"),
                    )
                }
            }
        }

        else -> {}
    }
}
