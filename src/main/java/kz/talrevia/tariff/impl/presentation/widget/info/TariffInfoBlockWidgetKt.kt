/*
 * Renders a half-width block with the tariff name above a single line that joins price and period.
 * All colors and text styles come from LocalAppThemeV3, and the preview wraps the widget in
 * TalreviaAppThemeV3 to supply them.
 */
package kz.talrevia.tariff.impl.presentation.widget.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import kz.talrevia.core.ui.compose.annotated.string.getHighlightedAnnotatedString
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Share of the parent's width the block takes: 0.5 gives half.
 */
private const val TARIFF_INFO_BLOCK_FRACTION = 0.5f

@Composable
internal fun TariffInfoBlockWidget(
    tariffName: String,
    price: String,
    period: String,
    modifier: Modifier = Modifier,
) {
    // SpaceEvenly only spreads the two texts apart when the parent gives the column more height
    // than they need.
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = TARIFF_INFO_BLOCK_FRACTION),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no line limit, a long tariff name wraps onto more lines.
        Text(
            text = tariffName,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("TariffInfoBlockTariffNameText"),
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
        // The period is appended to the price ("4 990 ₸" + "/мес" gives "4 990 ₸/мес") and passed
        // again as the substring for the tertiary color and accent style. The rest of the line
        // uses the default color at 20sp. softWrap off plus maxLines 1 keeps it on one line and
        // ends overflow with an ellipsis.
        Text(
            text = getHighlightedAnnotatedString(
                fullString = price + period,
                subString = period,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
            ),
            modifier = Modifier
                .testTagAsId("TariffInfoBlockPriceAndPeriodText")
                .fillMaxWidth(),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium.copy(fontSize = 20.sp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TariffInfoBlockWidgetPreview() {
    TalreviaAppThemeV3 {
        TariffInfoBlockWidget(
            tariffName = "Тариф Алтел",
            price = "4 990 ₸",
            period = "/мес",
        )
    }
}
