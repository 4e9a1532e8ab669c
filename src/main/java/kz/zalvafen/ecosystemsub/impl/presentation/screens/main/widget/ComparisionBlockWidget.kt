/*
 * Renders two subscription comparison blocks side by side in a rounded, theme-coloured row, with a
 * 1 dp vertical divider between them. ComparisonBlockWidget measures the row's own height through
 * onGloballyPositioned and keeps it in remembered state. It passes that height to both BlockWidget
 * calls and to the divider as a minimum height, so their heights line up from the next composition
 * on. BlockWidget stacks a title over a price and picks the price styling by which side it is on.
 * Two previews render the same sample data under two themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Lays out the left block, the divider and the right block in that order. The left block always
 * gets the plain price and the right block the struck-through one, so the argument order decides
 * which price appears crossed out.
 */
@Composable
internal fun ComparisonBlockWidget(
    leftSideComparison: SubscriptionDvo.Section.ComparisonBlock,
    rightSideComparison: SubscriptionDvo.Section.ComparisonBlock,
) {
    // Measured row height, shared by both blocks and the divider between them
    var height by remember { mutableStateOf(Dp.Unspecified) }
    // Density converts the pixel height from the layout coordinates into Dp. It is read here
    // during composition because a CompositionLocal cannot be read inside the onGloballyPositioned
    // callback.
    val density = LocalDensity.current

    // The first frame has height Dp.Unspecified, which height() treats as no constraint, so the
    // blocks wrap their content. Once the row reports its pixel height, the recomposition applies
    // it as the minimum height of both blocks and the divider so they share one height, while
    // taller content can still grow the row.
    Row(
        modifier = Modifier
            .testTagAsId("ComparisonBlockWidgetContent")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .onGloballyPositioned { coordinates ->
                height = with(density) { coordinates.size.height.toDp() }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both blocks splits the width left after the 1 dp divider equally between
        // them; for example, a 301 dp inner width gives each block 150 dp.
        BlockWidget(
            height = height,
            isRightSide = false,
            block = leftSideComparison,
            modifier = Modifier
                .weight(1f)
                .testTagAsId("LeftSideComparisonBlockWidget"),
        )

        // heightIn gives the divider the row's measured height as a floor, so it spans the full
        // row once the first measurement arrives; its width and thickness are both 1 dp.
        DividerWidget(
            modifier = Modifier
                .heightIn(min = height)
                .width(1.dp)
                .testTagAsId("ComparisonBlockDivider"),
            color = LocalAppThemeV3.color.dividerBorderDefault,
            thickness = 1.dp,
        )

        // isRightSide = true selects the tertiary colour, the smaller style and the line-through
        // decoration for this block's price.
        BlockWidget(
            height = height,
            isRightSide = true,
            block = rightSideComparison,
            modifier = Modifier
                .weight(1f)
                .testTagAsId("RightSideComparisonBlockWidget"),
        )
    }
}

/**
 * Draws one side of the comparison as a horizontally centred column, with the title above the
 * price and brandSpace100 between them. The caller's modifier comes first, so the weight and test
 * tag apply outside the minimum height and padding.
 */
@Composable
private fun BlockWidget(
    height: Dp,
    isRightSide: Boolean,
    block: SubscriptionDvo.Section.ComparisonBlock,
    modifier: Modifier = Modifier,
) {
    // heightIn comes before padding, so the minimum covers the padded box. A block therefore
    // matches the row height exactly instead of exceeding it by twice brandSpace400.
    Column(
        modifier = modifier
            .heightIn(min = height)
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = block.title,
            modifier = Modifier.testTagAsId("ComparisonWidgetTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        // Both branches use the same test tag, so tests find the price by that tag on either side;
        // only the colour, the style and the decoration differ.
        if (isRightSide) {
            Text(
                text = block.price,
                modifier = Modifier.testTagAsId("ComparisonWidgetPriceValue"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyAccentSmall,
                textDecoration = TextDecoration.LineThrough,
            )
        } else {
            Text(
                text = block.price,
                modifier = Modifier.testTagAsId("ComparisonWidgetPriceValue"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
    }
}

/**
 * The same sample data is rendered under the Tele2 and Talrevia themes to compare token output.
 */
@Preview(showBackground = true)
@Composable
private fun Tele2ComparisonBlockWidgetPreview() {
    // BlockWidget reads only title and price, so the empty subtitle and null promotion have no
    // visible effect in this preview.
    Tele2AppThemeV3(
        content = {
            ComparisonBlockWidget(
                leftSideComparison = SubscriptionDvo.Section.ComparisonBlock(
                    title = "Совсем мало",
                    price = "10 000₸",
                    subtitle = "",
                    promotion = null,
                ),
                rightSideComparison = SubscriptionDvo.Section.ComparisonBlock(
                    title = "Стоимость без подписки",
                    price = "12 000₸",
                    subtitle = "",
                    promotion = null,
                ),
            )
        }
    )
}

/**
 * Only the first preview sets showBackground, so this one renders without a background fill behind
 * the widget.
 */
@Preview
@Composable
private fun TalreviaComparisonBlockWidgetPreview() {
    // Uses the same sample data as the Tele2 preview, so any visual difference comes only from the
    // theme's colour, spacing, radius and typography tokens.
    TalreviaAppThemeV3(
        content = {
            ComparisonBlockWidget(
                leftSideComparison = SubscriptionDvo.Section.ComparisonBlock(
                    title = "Совсем мало",
                    price = "10 000₸",
                    subtitle = "",
                    promotion = null,
                ),
                rightSideComparison = SubscriptionDvo.Section.ComparisonBlock(
                    title = "Стоимость без подписки",
                    price = "12 000₸",
                    subtitle = "",
                    promotion = null,
                ),
            )
        }
    )
}
