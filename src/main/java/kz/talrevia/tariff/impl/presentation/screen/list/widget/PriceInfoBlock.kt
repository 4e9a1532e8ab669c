/*
 * Shows two stacked, right-aligned lines of text the caller has already formatted: a price in the
 * accent color and brand title style, and under it a caption in the tertiary color and small body
 * style, with test tags on the column and on both lines.
 */
package kz.talrevia.tariff.impl.presentation.screen.list.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun PriceInfoBlock(
    price: String,
    priceInfo: String,
    modifier: Modifier = Modifier,
) {
    // Only the column gets the caller's modifier, so outside size and padding wrap both lines,
    // while each Text starts from a fresh Modifier.
    Column(
        modifier = modifier.testTagAsId("PriceInfoBlock"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = price,
            modifier = Modifier.testTagAsId("PriceInfoBlockPriceText"),
            color = LocalAppThemeV3.color.textAccentDefault,
            textAlign = TextAlign.End,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )
        Text(
            text = priceInfo,
            modifier = Modifier.testTagAsId("PriceInfoBlockPriceInfoText"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            textAlign = TextAlign.End,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
}
