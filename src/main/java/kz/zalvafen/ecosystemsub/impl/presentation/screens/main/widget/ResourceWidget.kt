/*
 * Draws a card for a subscription's data resource. It shows the amount through the gb_value
 * string, a bar for the remaining share, a divider, and a status line. The connection state picks
 * the status text, animates its colour between positive and negative, and greys out the value and
 * the bar fill when it is TARIFF_NOT_PAID. Two previews show the connected case under two themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription.ConnectionState
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun ResourcesWidget(
    resource: SubscriptionDvo.Resource,
    connectionState: ConnectionState,
) {
    // Only CONNECTED gets the positive string. NOT_PAID gets the internet-negative string, and
    // every other state, including TARIFF_NOT_PAID, gets the tariff-negative one. It is keyed on
    // connectionState, so the choice is redone only when the state changes.
    val trafficNegativeTextRes = remember(connectionState) {
        when (connectionState) {
            ConnectionState.CONNECTED -> R.string.internet_traffic_positive
            ConnectionState.NOT_PAID -> R.string.internet_traffic_negative
            else -> R.string.tariff_traffic_negative
        }
    }
    // The colour fades to its new target rather than jumping when the state changes. Every state
    // other than CONNECTED shares the negative colour.
    val messageColor by animateColorAsState(
        targetValue = when (connectionState) {
            ConnectionState.CONNECTED -> LocalAppThemeV3.color.textPositiveDefault
            else -> LocalAppThemeV3.color.textNegativeDefault
        },
        label = "ResourceWidgetMessageColor",
    )
    // This is true only for TARIFF_NOT_PAID. NOT_PAID still shows the value and bar in their
    // normal colours.
    val isTariffNotPaid by remember(connectionState) {
        derivedStateOf {
            connectionState == ConnectionState.TARIFF_NOT_PAID
        }
    }

    // Order matters here. The first padding sits outside the clip and background as an outer
    // margin, and the second sits inside the rounded card. Swapping them would paint the
    // background into the margin.
    Column(
        modifier = Modifier
            .testTagAsId("ResourcesWidget")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400, vertical = 0.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The value line turns to the disabled colour when the tariff is unpaid. Otherwise it uses
        // the base text colour.
        Text(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = LocalAppThemeV3.spacing.brandSpace100,
                )
                .testTagAsId("ResourcesWidgetValue"),
            text = stringResource(R.string.gb_value, resource.resourceInfo.value),
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = if (isTariffNotPaid) {
                LocalAppThemeV3.color.textDisabledDefault
            } else {
                LocalAppThemeV3.color.textBaseDefault
            },
        )
        // Progress is the remaining percentage scaled to a fraction, so remainPercent 70 gives 0.7
        // of the bar filled. It is recomputed only when resourceInfo changes.
        LinearProgressIndicator(
            progress = remember(resource.resourceInfo) {
                resource.resourceInfo.remainPercent.toFloat() / 100f
            },
            modifier = Modifier
                .testTagAsId("ResourcesWidgetIndicator")
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = LocalAppThemeV3.spacing.brandSpace300,
                ),
            color = if (isTariffNotPaid) {
                // The fill colour equals the track colour set below, so an unpaid tariff shows a
                // bar that looks empty whatever the percentage.
                LocalAppThemeV3.color.backgroundBaseTertiary
            } else {
                LocalAppThemeV3.color.borderAccentDefault
            },
            backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary,
            strokeCap = StrokeCap.Round,
        )
        // The divider separates the amount and bar from the status message beneath.
        DividerWidget(
            modifier = Modifier
                .testTagAsId("ResourceWidgetDivider")
                .fillMaxWidth(),
            color = LocalAppThemeV3.color.borderBaseSecondary,
        )
        // This adds a gap between the divider and the status line.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        // The text comes from the string chosen above and takes the animated colour, so it fades
        // along with state changes.
        Text(
            modifier = Modifier.testTagAsId("ResourcesWidgetTrafficStatusText"),
            text = stringResource(trafficNegativeTextRes),
            style = LocalAppThemeV3.typography.bodyRegularSmall,
            color = messageColor,
        )
    }
}

@Preview
@Composable
private fun Tele2ResourceWidgetPreview() = Tele2AppThemeV3 {
    // The preview uses CONNECTED with value 128 and 70 percent. It shows a bar 0.7 full in the
    // accent colour and the positive message in the positive colour.
    ResourcesWidget(
        resource = SubscriptionDvo.Resource(
            trafficType = "DATA",
            resourceInfo = SubscriptionDvo.Resource.ResourceInfo(
                id = 1,
                value = 128,
                remainPercent = 70,
            ),
        ),
        connectionState = ConnectionState.CONNECTED,
    )
}

@Preview
@Composable
private fun TalreviaResourceWidgetPreview() = TalreviaAppThemeV3 {
    // This uses the same data as the preview above under the other theme, so only the theme's
    // colours, spacing and typography differ.
    ResourcesWidget(
        resource = SubscriptionDvo.Resource(
            trafficType = "DATA",
            resourceInfo = SubscriptionDvo.Resource.ResourceInfo(
                id = 1,
                value = 128,
                remainPercent = 70,
            ),
        ),
        connectionState = ConnectionState.CONNECTED,
    )
}
