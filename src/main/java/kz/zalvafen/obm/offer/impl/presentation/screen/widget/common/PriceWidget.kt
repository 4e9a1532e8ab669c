/*
 * Renders an offer's price block in Compose: an optional centered promo line above a centered row
 * holding the struck-through old price, the new price and the charge period. Colors, spacing and
 * typography are read from LocalAppThemeV3, which the previews supply through their theme
 * wrappers. Each element carries a test tag for UI tests.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun PriceWidget(
    promoPrice: String?,
    oldPrice: String?,
    newPrice: String,
    chargePeriod: String,
) {
    // Captured here in composable scope because the drawWithContent lambda below is not a
    // composable context and cannot read LocalAppThemeV3 itself.
    val borderNegativeDefault = LocalAppThemeV3.color.borderNegativeDefault
    Column(
        modifier = Modifier.testTagAsId("PriceWidgetColumn"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        horizontalAlignment = Alignment.Start
    ) {
        // Null and empty strings both skip the promo line, leaving the column with only the price
        // row, so spacedBy adds no gap.
        if (promoPrice != null && promoPrice.isNotEmpty()) {
            Text(
                text = promoPrice,
                modifier = Modifier
                    .testTagAsId("PriceWidgetPromoText")
                    .fillMaxWidth(),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
        Row(
            modifier = Modifier
                .testTagAsId("PriceWidgetFooterRow")
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The same null-or-empty rule applies here; without an old price the row holds just
            // the new price and the period, still centered.
            if (oldPrice != null && oldPrice.isNotEmpty()) {
                Text(
                    text = oldPrice,
                    modifier = Modifier
                        .testTagAsId("PriceWidgetOldPriceText")
                        .padding(end = LocalAppThemeV3.spacing.brandSpace200)
                        // Strike-through line across the middle of the old price
                        .drawWithContent {
                            // The text is drawn first so the line lands on top of it rather than
                            // underneath.
                            drawContent()
                            // The line runs across the text's own bounds, excluding the end
                            // padding applied before this modifier. For example, a 60 by 20 px
                            // text gets a line from (0, 10) to (60, 10), and at density 3 the 1.dp
                            // stroke becomes 3 px.
                            drawLine(
                                color = borderNegativeDefault,
                                start = Offset(0f, size.height / 2),
                                end = Offset(size.width, size.height / 2),
                                strokeWidth = 1.dp.toPx(),
                            )
                        },
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularLarge
                )
            }

            // The small end gap keeps the new price close to the period, while the old price gets
            // the wider brandSpace200 gap.
            Text(
                text = newPrice,
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace050)
                    .testTagAsId("PriceWidgetNewPriceText"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )

            // The period is always shown, even when empty; the test tag is kept exactly as
            // spelled.
            Text(
                text = chargePeriod,
                modifier = Modifier.testTagAsId("PriceWidgetCharePeriodText"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }
}

@Composable
@Preview
private fun Tele2Preview() {
    Tele2AppThemeV3 {
        PriceWidget(
            promoPrice = "Add the tariff 3.3.3 and get -80% discount on any data package",
            oldPrice = "500 ₸",
            newPrice = "250 ₸",
            chargePeriod = "/ days",
        )
    }
}

@Composable
@Preview
private fun TalreviaPreview() {
    // Uses the same sample data as the preview above, rendered in the other theme so the two can
    // be compared.
    TalreviaAppThemeV3 {
        PriceWidget(
            promoPrice = "Add the tariff 3.3.3 and get -80% discount on any data package",
            oldPrice = "500 ₸",
            newPrice = "250 ₸",
            chargePeriod = "/ days",
        )
    }
}
