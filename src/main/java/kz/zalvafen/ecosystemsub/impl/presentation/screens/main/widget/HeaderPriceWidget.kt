/*
 * Draws a small rounded badge that shows the previous price struck through, with the current price
 * below it, both aligned to the right edge. Colors, spacing, corner radius and text styles all
 * come from LocalAppThemeV3, so the badge takes its look from whichever theme wraps the call. The
 * two previews show this by rendering the same sample prices under two different V3 themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun HeaderPriceWidget(
    price: SubscriptionDvo.Price,
) {
    // Modifier order matters here: clip comes before background so the fill is cut to the rounded
    // corners, and padding comes last so it insets the texts inside the filled area instead of
    // adding space outside it.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(
                color = LocalAppThemeV3.color.textDisabledDefault.copy(alpha = HEADER_PRICE_BACKGROUND_ALPHA),
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace200,
                vertical = LocalAppThemeV3.spacing.brandSpace100,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Strings are shown exactly as given, with no formatting here, so price.old must already
        // carry its currency, e.g. "425 ₸".
        Text(
            modifier = Modifier.testTagAsId("PriceWidgetOldPriceText"),
            text = price.old,
            color = LocalAppThemeV3.color.textDisabledDefault,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
            textDecoration = TextDecoration.LineThrough,
        )
        // Alignment.End on the Column gives both lines the same right edge, even when the old and
        // current prices differ in width.
        Text(
            modifier = Modifier.testTagAsId("PriceWidgetCurrentPriceText"),
            text = price.current,
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.titleBrandSmall,
        )
    }
}

@Preview
@Composable
private fun Tele2HeaderPriceWidgetPreview() {
    Tele2AppThemeV3 {
        HeaderPriceWidget(
            price = SubscriptionDvo.Price(
                current = "225 ₸",
                old = "425 ₸"
            )
        )
    }
}

@Preview
@Composable
private fun TalreviaHeaderPriceWidgetPreview() {
    TalreviaAppThemeV3 {
        HeaderPriceWidget(
            price = SubscriptionDvo.Price(
                current = "225 ₸",
                old = "425 ₸"
            )
        )
    }
}

/**
 * Alpha for the background tint: 0.6F keeps 60% of the disabled text color's opacity.
 */
private const val HEADER_PRICE_BACKGROUND_ALPHA = 0.6F
