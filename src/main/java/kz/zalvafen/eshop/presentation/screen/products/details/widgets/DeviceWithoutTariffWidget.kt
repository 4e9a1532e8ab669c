/*
 * Draws a block of views straight into the caller's Column, built from ProductDetailsUiState. It
 * shows a banner with the template's payment title and description, then a divider and a total
 * heading. Below them is a row with the item title at the left and its formatted price at the
 * right. Nothing at all is drawn when scoringTariffTemplate or its paymentWithoutTariff is null.
 * Any other missing text falls back to an empty string, so each element still takes its place.
 * Every element gets theme spacing and its own test tag.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState
import kz.zalvafen.libraries.common.presentation.toFormattedPrice

/**
 * The ColumnScope receiver is what allows align(Alignment.Start) on each child. The children are
 * emitted as siblings, so the caller's Column sets their stacking.
 */
@Composable
internal fun ColumnScope.DeviceWithoutTariffWidget(
    uiState: ProductDetailsUiState
) {
    // Nothing is shown until the scoring template provides the payment block
    val paymentWithoutTariff = uiState.scoringTariffTemplate?.paymentWithoutTariff ?: return
    BannerWrapper(
        item = DataContentItem(
            title = paymentWithoutTariff.title,
            description = paymentWithoutTariff.description
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = { Data() },
        modifier = Modifier
            .align(Alignment.Start)
            .testTagAsId("DeviceWithoutTariffWidgetBannerWrapper")
            .padding(top = LocalAppThemeV3.spacing.brandSpace500)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
    )
    Divider(
        modifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace500)
            .testTagAsId("DeviceWithoutTariffWidgetDivider")
    )
    // The total comes from the template, not from withoutTariff, so it can show even when the row
    // below it is empty.
    Text(
        text = uiState.scoringTariffTemplate?.total ?: "",
        style = LocalAppThemeV3.typography.bodyAccentLarge,
        color = LocalAppThemeV3.color.textBaseDefault,
        modifier = Modifier
            .align(Alignment.Start)
            .padding(top = LocalAppThemeV3.spacing.brandSpace500)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("DeviceWithoutTariffWidgetPaymentInfoTitle")
    )
    // fillMaxWidth is applied after the horizontal padding, so SpaceBetween spreads the two texts
    // across the padded width, not the full screen width.
    Row(
        modifier = Modifier
            .align(Alignment.Start)
            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("DeviceWithoutTariffWidgetPaymentInfoRow")
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = uiState.withoutTariff?.title ?: "",
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseSecondary,
            modifier = Modifier.testTagAsId("DeviceWithoutTariffWidgetDeviceItem")
        )
        // toFormattedPrice runs only for a non-null totalPrice. If withoutTariff or its price is
        // null, the text is empty, but the title still shows.
        Text(
            text = uiState.withoutTariff?.totalPrice?.toFormattedPrice() ?: "",
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseSecondary,
            modifier = Modifier.testTagAsId("DeviceWithoutTariffWidgetDevicePrice")
        )
    }
}
