/*
 * Draws a rounded status card with an optional next-payment line and a title on the left, and a
 * small colored badge on the right that reflects isActive. ConnectionStateWidget lays out the card
 * and passes isActive down to ConnectionTitleWidget. ConnectionTitleWidget animates the badge's
 * background and text between positive and negative theme colors and picks the matching label. All
 * spacing, radii, colors and type styles are read from LocalAppThemeV3, and the two preview
 * functions show the card inside two different theme wrappers.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun ConnectionStateWidget(
    nextPayment: String?,
    title: String,
    isActive: Boolean,
) {
    // Modifier order matters here. The first padding is the outer margin, then clip and background
    // paint the rounded card, and the second padding insets the content inside the painted area.
    // Moving background before the first padding would paint the margin as well.
    Row(
        modifier = Modifier
            .testTagAsId("ConnectionStatusSection")
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace100
            )
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.backgroundAccentDefault)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width left after the badge is measured, so a long
        // title wraps instead of pushing the badge out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When nextPayment is null this line is skipped entirely and only the title remains.
            // Otherwise the value is passed as the format argument of next_write_off.
            nextPayment?.let {
                Text(
                    modifier = Modifier
                        .testTagAsId("ConnectionStatusSectionNextPaymentTitle"),
                    text = stringResource(R.string.next_write_off, it),
                    style = LocalAppThemeV3.typography.bodyRegularSmall,
                    color = LocalAppThemeV3.color.textBaseConstant
                )
            }
            Text(
                modifier = Modifier
                    .testTagAsId("ConnectionStatusSectionTitle"),
                text = title,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.textBaseConstant
            )
        }
        // The badge comes last in the row, so it sits at the end and is vertically centered
        // against the text column.
        ConnectionTitleWidget(isActive = isActive)
    }
}

@Composable
private fun ConnectionTitleWidget(isActive: Boolean) {
    // When isActive flips, animateColorAsState animates from the current color to the new target.
    // On first composition it starts at the target, so nothing animates initially.
    val backgroundColor = animateColorAsState(
        if (isActive) LocalAppThemeV3.color.backgroundPositiveSecondary else LocalAppThemeV3.color.backgroundNegativeSecondary,
        label = "ConnectionStateWidgetBackgroundColor"
    )

    val textColor = animateColorAsState(
        if (isActive) LocalAppThemeV3.color.textPositiveDefault else LocalAppThemeV3.color.textNegativeDefault,
        label = "ConnectionStateWidgetBackgroundColor"
    )

    // Keyed on isActive, so the resource id is recomputed only when the flag changes. For example,
    // true gives subscription_active and false gives subscription_not_paid.
    val title = remember(isActive) {
        if (isActive) R.string.subscription_active else R.string.subscription_not_paid
    }

    Box(
        modifier = Modifier
            .testTagAsId("ConnectionStateWidget")
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
            .background(backgroundColor.value)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace200,
                vertical = LocalAppThemeV3.spacing.brandSpace100
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading textColor.value here recomposes the Text on each animation frame. fontWeight
        // overrides the weight set by the typography style.
        Text(
            modifier = Modifier
                .testTagAsId("ConnectionStateWidgetTitle"),
            text = stringResource(title),
            style = LocalAppThemeV3.typography.bodyAccentSmall,
            color = textColor.value,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Renders the active state with a next-payment line, using sample values inside one theme wrapper.
 */
@Composable
private fun Tele2ConnectionStateWidgetPreview() {
    Tele2AppThemeV3 {
        ConnectionStateWidget(
            nextPayment = "20.01.2024",
            title = "7 999 ₸",
            isActive = true
        )
    }
}

/**
 * Uses the same sample data under the other theme wrapper, so both looks can be compared side by
 * side.
 */
@Composable
private fun TalreviaConnectionStateWidgetPreview() {
    TalreviaAppThemeV3 {
        ConnectionStateWidget(
            nextPayment = "20.01.2024",
            title = "7 999 ₸",
            isActive = true
        )
    }
}
