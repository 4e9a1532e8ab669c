/*
 * Draws a card for a device credit payment, built from only the first entry of a
 * TariffDeviceCreditPayment. The card shows a calendar icon, the payment date, the amount, an
 * optional subtitle and an optional row of buttons. The status color string sets both the card
 * border and the date text color through two case-insensitive helpers. The button type string
 * picks a SmallButtonType, and a tap hands the tapped Button back to the caller through onClick.
 * The theme tokens come from LocalAppThemeV3, so the color helpers are composable and only run
 * during composition.
 */
package kz.zalvafen.payment.impl.presentation.screen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment
import kz.zalvafen.payment.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun CreditPaymentBannerWidget(
    deviceCreditPayment: TariffDeviceCreditPayment,
    onClick: (TariffDeviceCreditPayment.Button) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the first item is drawn, and any later items are ignored. If items is empty, the
    // function returns before emitting anything, so the widget takes no space in the layout.
    val credit = deviceCreditPayment.items.firstOrNull() ?: return
    val payment = credit.payment
    // For example, "green" uppercases to GREEN and gets the positive border color. An unknown
    // value such as "yellow" falls back to backgroundBaseConstant, which is the card's own fill
    // color, so the outline blends into the card.
    val borderColor = payment.statusColor.toBorderColor()
    val textColor = payment.statusColor.toTextColor()
    // The clip comes before the background so the fill takes the rounded shape. The border uses
    // the same radius so the outline follows the clipped corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300,
                )
            )
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .border(
                width = LocalAppThemeV3.borderWidth.brandBorderWidth050,
                color = borderColor,
                shape = RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300,
                )
            )
            .testTagAsId("MyTariffLoanPaymentBannerWidget"),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This header row has no bottom padding. The space under it comes from the button row's
        // top padding, or there is none when no buttons are shown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                LocalAppThemeV3.spacing.brandSpace300
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(LocalAppThemeV3.sizing.brandSize1200)
                    .clip(CircleShape)
                    .background(LocalAppThemeV3.color.backgroundBaseDefault),
                contentAlignment = Alignment.Center,
            ) {
                IconWidget(
                    painter = painterResource(R.drawable.ic_calendar_month),
                    background = IconBackground.Round(
                        size = ColoredIconSize.Large,
                        color = IconBackgroundColor.DEFAULT
                    ),
                    modifier = Modifier.testTagAsId("MyTariffLoanPaymentBannerWidgetIcon"),
                )
            }
            // The weight of 1f gives the text column all the width left over after the fixed-size
            // icon circle and the brandSpace300 gap.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(
                    LocalAppThemeV3.spacing.brandSpace100
                ),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = payment.date,
                    modifier = Modifier.testTagAsId("MyTariffLoanPaymentBannerWidgetDate"),
                    color = textColor,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                )
                Text(
                    text = payment.summ,
                    modifier = Modifier.testTagAsId("MyTariffLoanPaymentBannerWidgetSumm"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleAccent,
                )
                // The subtitle is drawn only when it is non-null and holds some non-whitespace
                // text. A value of "  " hides it in the same way as null.
                payment.subtitle?.takeIf { it.isNotBlank() }?.let { additional ->
                    Text(
                        text = additional,
                        modifier = Modifier.testTagAsId("MyTariffLoanPaymentBannerWidgetSubtitle"),
                        color = LocalAppThemeV3.color.textBaseTertiary,
                        style = LocalAppThemeV3.typography.bodyRegularMedium,
                    )
                }
            }
        }
        // When the list is empty, the whole button row, including its bottom padding, is left out.
        // The card then ends right under the header row.
        if (credit.buttons.isEmpty().not()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace300,
                        top = LocalAppThemeV3.spacing.brandSpace300,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .testTagAsId("MyTariffLoanPaymentBannerWidgetButtons"),
                horizontalArrangement = Arrangement.spacedBy(
                    LocalAppThemeV3.spacing.brandSpace200
                ),

                verticalAlignment = Alignment.Top
            ) {
                // Each button has weight 1f, so all buttons share the row width equally. For
                // example, two buttons each get half of the width that is left after one
                // brandSpace200 gap. The test tag appends the raw type string, giving a tag such
                // as "MyTariffLoanPaymentBannerWidgetButton+primary".
                credit.buttons.forEach { button ->
                    SmallButton(
                        text = button.title,
                        onClick = {
                            onClick(button)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .testTagAsId("MyTariffLoanPaymentBannerWidgetButton+"+button.type),
                        type = button.type.toMainButtonType(),
                    )
                }
            }
        }
    }
}

@Composable
private fun String.toBorderColor(): Color {
    // Kotlin's uppercase() does not depend on the device locale, so "red", "Red" and "RED" all map
    // to the negative border color.
    return when (this.uppercase()) {
        "GREEN" -> LocalAppThemeV3.color.borderPositiveDefault
        "RED" -> LocalAppThemeV3.color.borderNegativeDefault
        else -> LocalAppThemeV3.color.backgroundBaseConstant
    }
}

@Composable
private fun String.toTextColor(): Color {
    // This uses the same keys as toBorderColor. A GREEN or RED status colors the date with the
    // positive or negative border tokens, and any other status uses the tertiary text color.
    return when (this.uppercase()) {
        "GREEN" -> LocalAppThemeV3.color.borderPositiveDefault
        "RED" -> LocalAppThemeV3.color.borderNegativeDefault
        else -> LocalAppThemeV3.color.textBaseTertiary
    }
}

/**
 * This helper reads no theme values, so unlike the color helpers it does not need to be
 * composable.
 */
private fun String.toMainButtonType(): SmallButtonType {
    // Unlike the color helpers, this match is case-sensitive. For example, "Secondary" or
    // "PRIMARY" falls through to the else branch and becomes Primary.
    return when (this) {
        BUTTON_TYPE_PRIMARY -> SmallButtonType.Primary
        BUTTON_TYPE_SECONDARY -> SmallButtonType.Secondary
        else -> SmallButtonType.Primary
    }
}

/**
 * These are the exact lowercase values that toMainButtonType compares against button.type.
 */
private const val BUTTON_TYPE_PRIMARY = "primary"
private const val BUTTON_TYPE_SECONDARY = "secondary"

private const val STATUS_COLOR_GREEN = "GREEN"
private const val STATUS_COLOR_RED = "RED"

@Preview(showBackground = true)
@Composable
private fun CreditPaymentBannerWidgetPreview() {
    Tele2AppTheme {
    }
}
