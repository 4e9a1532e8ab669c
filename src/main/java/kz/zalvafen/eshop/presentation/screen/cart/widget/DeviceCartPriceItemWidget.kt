/*
 * Draws one row of a cart price summary: a title with an optional info icon on the left and the
 * price amounts on the right. The colour and text sizes all come from one
 * DeviceCartPriceItemStyle, read from LocalAppThemeV3. When an old price is given, it is struck
 * through and the current price follows it.
 */
package kz.zalvafen.eshop.presentation.screen.cart.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun DeviceCartPriceItemWidget(
    title: ResourceText,
    price: ResourceText,
    itemStyle: DeviceCartPriceItemStyle,
    modifier: Modifier = Modifier,
    oldPrice: ResourceText? = null,
    showInfo: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
) {
    // The title and both prices share this one colour. Only the style decides it: Bold uses the
    // default text colour, Mixed the secondary and Default the tertiary.
    val textColor: Color =
        when (itemStyle) {
            DeviceCartPriceItemStyle.Bold -> LocalAppThemeV3.color.textBaseDefault

            DeviceCartPriceItemStyle.Mixed -> LocalAppThemeV3.color.textBaseSecondary

            DeviceCartPriceItemStyle.Default -> LocalAppThemeV3.color.textBaseTertiary
        }

    // Only Bold makes the title accented and large. Mixed and Default share the regular medium
    // style.
    val titleStyle: TextStyle =
        when (itemStyle) {
            DeviceCartPriceItemStyle.Bold -> LocalAppThemeV3.typography.bodyAccentLarge

            DeviceCartPriceItemStyle.Mixed -> LocalAppThemeV3.typography.bodyRegularMedium

            DeviceCartPriceItemStyle.Default -> LocalAppThemeV3.typography.bodyRegularMedium
        }

    // This repeats titleStyle branch by branch, so a struck old price matches the title's weight,
    // not the new price's. For Mixed, the old price is regular medium while the new price is
    // accent medium.
    val oldPriceStyle: TextStyle =
        when (itemStyle) {
            DeviceCartPriceItemStyle.Bold -> LocalAppThemeV3.typography.bodyAccentLarge

            DeviceCartPriceItemStyle.Mixed -> LocalAppThemeV3.typography.bodyRegularMedium

            DeviceCartPriceItemStyle.Default -> LocalAppThemeV3.typography.bodyRegularMedium
        }

    // This differs from titleStyle only for Mixed, where the amount is accented against a regular
    // title.
    val priceStyle: TextStyle =
        when (itemStyle) {
            DeviceCartPriceItemStyle.Bold -> LocalAppThemeV3.typography.bodyAccentLarge

            DeviceCartPriceItemStyle.Mixed -> LocalAppThemeV3.typography.bodyAccentMedium

            DeviceCartPriceItemStyle.Default -> LocalAppThemeV3.typography.bodyRegularMedium
        }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title area all the width the price texts leave over, so a long
        // title has to fit inside that space.
        Row(
            modifier =
                Modifier
                    .weight(1f)
                    .testTagAsId("ReceiptItemWidgetTitleRow"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.testTagAsId("ReceiptItemWidgetTitle"),
                text = title.toStringCompose(),
                color = textColor,
                style = titleStyle,
            )
            if (showInfo) {
                // Tapping calls onInfoClick only when it is non-null. If showInfo is true and no
                // callback is passed, the icon is shown but a tap does nothing.
                IconWidget(
                    modifier =
                        Modifier
                            .padding(start = LocalAppThemeV3.spacing.brandSpace100)
                            .testTagAsId("ReceiptItemWidgetInfoIcon"),
                    painter = painterResource(R.drawable.ic_info),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XXSmall),
                    onClick = { onInfoClick?.invoke() },
                )
            }
        }

        // The box holds the old price when there is one, and otherwise the current price. The test
        // tag and the style follow the same choice, so tests can tell which amount the box shows.
        val priceTag = if (oldPrice != null) "ReceiptItemWidgetOldPrice" else "ReceiptItemWidgetPrice"
        val boxPriceStyle = if (oldPrice != null) oldPriceStyle else priceStyle
        // The colour is read here, during composition, so the draw lambda below captures a plain
        // Color value.
        val borderNegativeDefault = LocalAppThemeV3.color.borderNegativeDefault
        // The Box takes its size from the text. The Canvas uses matchParentSize, so it gets the
        // same bounds and the line spans exactly the width of the text.
        Box(contentAlignment = Alignment.CenterStart) {
            Text(
                modifier = Modifier.testTagAsId(priceTag),
                text = (oldPrice ?: price).toStringCompose(),
                color = textColor,
                style = boxPriceStyle,
            )
            // The line runs along half the box height with a 1dp stroke. For a box 40px tall and
            // 120px wide, it goes from (0, 20) to (120, 20).
            if (oldPrice != null) {
                // Strike-through line over the old price
                Canvas(
                    modifier = Modifier.matchParentSize().testTagAsId("DeviceCalculatedPriceDiscount"),
                    onDraw = {
                        drawLine(
                            color = borderNegativeDefault,
                            start =
                                Offset(
                                    x = 0f,
                                    y = size.height / 2,
                                ),
                            end =
                                Offset(
                                    x = size.width,
                                    y = size.height / 2,
                                ),
                            strokeWidth = 1.dp.toPx(),
                        )
                    },
                )
            }
        }
        // The new price is added only after a struck old price. Without oldPrice, the box above
        // already shows price, so the amount appears only once.
        if (oldPrice != null) {
            Text(
                modifier =
                    Modifier
                        .padding(start = LocalAppThemeV3.spacing.brandSpace150)
                        .testTagAsId("DeviceCalculatedNewPrice"),
                text = price.toStringCompose(),
                color = textColor,
                style = priceStyle,
            )
        }
    }
}

@Preview
@Composable
private fun DeviceCartPriceItemWidgetPreview() {
    Tele2AppTheme {
    }
}
