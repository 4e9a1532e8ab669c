/*
 * Draws a loading placeholder for the payment calendar as a 3-by-3 grid of equal-width rounded
 * cards, each 155 dp tall. Each card stacks a shimmering line, a shimmering 40 dp circle and
 * another shimmering line. Spacing, corner radius and card color are read from LocalAppThemeV3.
 * The previews render it under two app themes, each in Russian and Kazakh locales.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The rows and columns counts together set the number of placeholder cards, here 3 × 3 = 9.
 */
private const val SHIMMER_ROWS_COUNT: Int = 3

private const val SHIMMER_COLUMNS_COUNT: Int = 3

@Composable
internal fun PaymentCalendarShimmerWidget(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("PaymentCalendarShimmerWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace150)
    ) {
        // Rows are separated vertically by the column's brandSpace150 gap, and cards within a row
        // by the same gap.
        repeat(SHIMMER_ROWS_COUNT) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace150),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(SHIMMER_COLUMNS_COUNT) {
                    // weight(1f) gives the three cards equal shares of the row width left after
                    // the two gaps.
                    PaymentCalendarShimmerItem(
                        Modifier
                            .weight(1f)
                            .height(155.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun PaymentCalendarShimmerItem(
    modifier: Modifier = Modifier,
) {
    // Clipping comes before background, so the card color is painted inside the rounded corners.
    // Padding comes after it, so the color fills the whole card while the shimmer shapes are
    // inset.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace500, horizontal = LocalAppThemeV3.spacing.brandSpace300),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ShimmerLine()

        // This spacer and the one below take equal weights, so they split the leftover height
        // evenly and keep the circle vertically centered between the two lines.
        Spacer(Modifier.weight(1f))

        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )

        Spacer(Modifier.weight(1f))

        ShimmerLine()
    }
}

@Composable
private fun ShimmerLine() {
    // The clip comes before shimmerEffect, so what the effect draws is cut to the 20 dp rounded
    // shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(12.dp)
            .clip(RoundedCornerShape(20.dp))
            .shimmerEffect()
    )
}

/**
 * The two previews per theme differ only in locale.
 */
@Preview(locale = "ru", showBackground = true)
@Preview(locale = "kk", showBackground = true)
@Composable
private fun PaymentCalendarShimmerWidgetTele2Preview() {
    Tele2AppTheme {
        PaymentCalendarShimmerWidget()
    }
}

@Preview(locale = "ru", showBackground = true)
@Preview(locale = "kk", showBackground = true)
@Composable
private fun PaymentCalendarShimmerWidgetTalreviaPreview() {
    // Same widget under the second app theme, to compare its colors and spacing.
    TalreviaAppTheme {
        PaymentCalendarShimmerWidget()
    }
}
