/*
 * Draws one payment calendar cell as a rounded, clickable card: the month on top, then a body
 * chosen by the item's status. PaymentCalendarItemWidget reads item.type twice. It decides whether
 * the card gets a negative border, and it picks PaidWidget, OverdueWidget or UpcomingWidget for
 * the body. Any status not matched falls back to the upcoming body. Every size, colour and text
 * style comes from LocalAppThemeV3, so the same layout changes with the theme wrapper around it,
 * as the two previews show. Test tags give UI tests stable ids for each element.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.payment.impl.R
import kz.zalvafen.payment.impl.domain.model.PaymentStatus
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun PaymentCalendarItemWidget(
    item: PaymentCalendarItemDvo,
    onClick: (PaymentCalendarItemDvo) -> Unit,
    modifier: Modifier = Modifier
) {
    // True only for OVERDUE and PARTIALLY_PAID, the same pair the when below sends to
    // OverdueWidget, so the red border and the overdue body always appear together; if one set
    // changes, change the other. Keyed on item.type, so it is recomputed only when the status
    // changes.
    val isOverdue = remember(item.type) {
        item.type == PaymentStatus.OVERDUE
            || item.type == PaymentStatus.PARTIALLY_PAID
    }

    // Modifier order matters here. The clip comes before the background, so the fill takes the
    // rounded shape. The click handler comes before padding, so taps on the padded margin inside
    // the card still reach onClick.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
            .then(
                if (isOverdue) {
                    // The border uses the same corner radius as the clip, so the outline follows
                    // the card's rounded edge instead of a square box.
                    Modifier.border(
                        width = LocalAppThemeV3.current.borderWidth.brandBorderWidth025,
                        color = LocalAppThemeV3.current.color.borderNegativeDefault,
                        shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300)
                    )
                } else {
                    // For every other status this empty Modifier makes then() add nothing.
                    Modifier
                }
            )
            .clickableRipple { onClick.invoke(item) }
            .padding(
                start = LocalAppThemeV3.current.spacing.brandSpace300,
                top = LocalAppThemeV3.current.spacing.brandSpace400,
                end = LocalAppThemeV3.current.spacing.brandSpace300,
                bottom = LocalAppThemeV3.current.spacing.brandSpace200,
            )
            .testTagAsId("PaymentCalendarItemWidget+${item.number}"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The month is shown for every status, above the status-specific body.
        Text(
            modifier = Modifier
                .testTagAsId("PaymentCalendarItemWidgetMonth"),
            text = item.month,
            style = LocalAppThemeV3.current.typography.bodyAccentMedium,
            color = LocalAppThemeV3.current.color.textBaseDefault,
            textAlign = TextAlign.Center,
        )

        // UPCOMING and the else branch draw the same body, so any status not named here looks like
        // an upcoming payment.
        when (item.type) {
            PaymentStatus.PAID -> {
                PaidWidget(item)
            }

            PaymentStatus.OVERDUE,
            PaymentStatus.PARTIALLY_PAID -> {
                OverdueWidget(item)
            }

            PaymentStatus.UPCOMING -> {
                UpcomingWidget(item)
            }

            else -> {
                UpcomingWidget(item)
            }
        }
    }
}

/**
 * Body for upcoming payments: the day number in a round badge above the sum in tertiary text.
 */
@Composable
private fun UpcomingWidget(dvo: PaymentCalendarItemDvo) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 28 dp corner radius is more than half of the 40 dp size, so Compose clamps the
        // corners and the box renders as a circle. The vertical padding sits outside the circle
        // and spaces it from the month and the sum.
        Box(
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace500)
                .size(40.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(LocalAppThemeV3.current.color.backgroundBaseSecondary)
                .testTagAsId("PaymentCalendarItemWidgetDay"),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("PaymentCalendarUpcomingWidgetDayText"),
                text = dvo.paymentDay ?: "",
                style = LocalAppThemeV3.current.typography.bodyAccentLarge,
                color = LocalAppThemeV3.current.color.textBaseDefault
            )
        }

        Text(
            modifier = Modifier
                .testTagAsId("PaymentCalendarItemWidgetSum"),
            text = dvo.sum,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            color = LocalAppThemeV3.current.color.textBaseTertiary
        )
    }
}

/**
 * Body for overdue and partially paid items: an optional status badge, the sum in negative colour,
 * then an optional action label. The fixed Spacers keep the gaps in place even when the optional
 * parts are missing.
 */
@Composable
private fun OverdueWidget(dvo: PaymentCalendarItemDvo) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding before the background acts as an outer margin around the badge; padding after it
        // is inner space inside the red fill. Swapping them would change the badge's size and
        // spacing. With no status text, no badge is drawn.
        dvo.paymentStatus?.let { paymentStatus ->
            Text(
                modifier = Modifier
                    .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius100))
                    .background(LocalAppThemeV3.current.color.backgroundNegativeSecondary)
                    .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace100)
                    .testTagAsId("PaymentCalendarItemWidgetStatus"),
                text = paymentStatus,
                style = LocalAppThemeV3.current.typography.bodyAccentSmall,
                color = LocalAppThemeV3.current.color.textNegativeDefault,
                textAlign = TextAlign.Center,
            )
        }


        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace050))

        Text(
            modifier = Modifier
                .testTagAsId("PaymentCalendarItemWidgetSum"),
            text = dvo.sum,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            color = LocalAppThemeV3.current.color.textNegativeDefault
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace200))

        // The action label is styled like a link but has no click handler of its own; tapping it
        // reaches the card's onClick like any other part of the card.
        dvo.actionTitle?.let { actionButtonTitle ->
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.current.spacing.brandSpace300,
                        vertical = LocalAppThemeV3.current.spacing.brandSpace100
                    )
                    .testTagAsId("PaymentCalendarItemWidgetTextButton"),
                text = actionButtonTitle,
                style = LocalAppThemeV3.current.typography.bodyAccentMedium,
                color = LocalAppThemeV3.current.color.smallButtonLinkTextDefault
            )
        }
    }
}

/**
 * Body for paid items: an icon, the sum, and an optional green status badge, spaced evenly by the
 * column's arrangement.
 */
@Composable
private fun PaidWidget(dvo: PaymentCalendarItemDvo) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When iconUrl is null the bundled checkmark drawable is used. Otherwise the icon loads
        // through Coil's async painter, remembered for that URL across recompositions.
        Image(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace200)
                .size(40.dp)
                .testTagAsId("PaymentCalendarItemWidgetIcon"),
            painter = dvo.iconUrl?.let { iconUrl ->
                rememberAsyncImagePainter(iconUrl)
            } ?: painterResource(R.drawable.ic_success_payment_checkmark),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        Text(
            modifier = Modifier
                .testTagAsId("PaymentCalendarItemWidgetSum"),
            text = dvo.sum,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            color = LocalAppThemeV3.current.color.textBaseTertiary
        )

        // Same badge structure as in OverdueWidget, but in green; it is drawn only when
        // paymentStatus is not null.
        dvo.paymentStatus?.let { statusText ->
            Text(
                modifier = Modifier
                    .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace050)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius100))
                    .background(LocalAppThemeV3.current.color.badgeBackgroundGreen)
                    .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace100)
                    .testTagAsId("PaymentCalendarItemWidgetStatus"),
                text = statusText,
                style = LocalAppThemeV3.current.typography.bodyAccentSmall,
                color = LocalAppThemeV3.current.color.badgeTextGreen,
                textAlign = TextAlign.Center,
            )
        }

    }
}

/**
 * Lays out one sample item for each body (upcoming, paid, overdue) side by side on the default
 * background. The arguments are passed by position, so they must follow the order of
 * PaymentCalendarItemDvo's constructor.
 */
@Composable
private fun PreviewContent() {
    Row(
        modifier = Modifier
            .background(LocalAppThemeV3.current.color.backgroundBaseDefault)
            .padding(LocalAppThemeV3.current.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
        verticalAlignment = Alignment.Top
    ) {
        // The sample numbers 3, 1 and 2 differ, so each preview card gets a unique test tag.
        listOf(
            PaymentCalendarItemDvo(
                3,
                PaymentStatus.UPCOMING,
                "Апрель",
                "12",
                "12 000 ₸",
                null,
                null,
                null,
                null,
            ),
            PaymentCalendarItemDvo(
                1,
                PaymentStatus.PAID,
                "Ноябрь",
                "12",
                "12 000 ₸",
                "Оплачено",
                null,
                null,
                null,
            ),
            PaymentCalendarItemDvo(
                2,
                PaymentStatus.OVERDUE,
                "Декабрь",
                "12",
                "15 000 ₸",
                "Просрочено",
                "Оплатить",
                null,
                null,
            ),
        ).forEach { dvo ->
            PaymentCalendarItemWidget(
                modifier = Modifier
                    .width(LocalAppThemeV3.current.sizing.brandSize1800 * 2),
                item = dvo,
                onClick = { }
            )
        }
    }
}

/**
 * Renders the three samples under the first theme wrapper.
 */
@Preview
@Composable
private fun PaymentCalendarItemWidgetTele2Preview() {
    Tele2AppTheme {
        PreviewContent()
    }
}

/**
 * Renders the same samples under the second theme to compare how the theme tokens resolve.
 */
@Preview
@Composable
private fun PaymentCalendarItemWidgetTalreviaPreview() {
    TalreviaAppTheme {
        PreviewContent()
    }
}
