/*
 * Renders a tappable statistics banner in Compose: an icon loaded asynchronously from the banner's
 * icon value beside its total count, then a subtitle of up to two lines, then a trailing chevron.
 * The whole row sits inside horizontal outer padding, gets a rounded inverse background and a
 * ripple click that calls onIconClick, and is tagged for tests. A light/dark preview shows it
 * inside the app theme.
 */
package kz.talrevia.tumar.impl.presentation.screen.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * onIconClick fires on a tap anywhere on the banner, not only on the icon, because the click is
 * attached to the outer Row.
 */
@Composable
fun TumarStatisticBannerWidget(
    item: TumarBanner.Statistics,
    modifier: Modifier = Modifier,
    onIconClick: () -> Unit,
) {
    // These theme tokens come from composition locals, so the widget must be composed inside the
    // app theme, as the preview does.
    val spacing = LocalAppThemeV3.spacing
    val colors = LocalAppThemeV3.color
    val borderRadius = LocalAppThemeV3.borderRadius
    val sizing = LocalAppThemeV3.sizing
    val typography = LocalAppThemeV3.typography

    // Modifier order matters here: padding comes before background so it acts as an outer margin,
    // and clip comes before clickableRipple so the ripple stays inside the rounded corners.
    Row(
        modifier = modifier
            .padding(horizontal = spacing.brandSpace400) // margin
            .background(
                color = colors.bannerWrapperBackgroundInverse,
                shape = RoundedCornerShape(borderRadius.brandBorderRadius100),
            )
            .clip(RoundedCornerShape(borderRadius.brandBorderRadius100))
            .clickableRipple(onClick = onIconClick)
            .testTagAsId("StatisticBanner"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner row pads all four sides, so the subtitle adds only top, end and bottom padding
        // and the gap between the count and the subtitle is not doubled.
        Row(
            modifier = Modifier.padding(spacing.brandSpace400),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed size reserves the icon's space while Coil loads item.icon, and the tint
            // recolours whatever image arrives with the accent colour.
            Icon(
                painter = rememberAsyncImagePainter(item.icon),
                tint = colors.iconAccentDefault,
                contentDescription = null,
                modifier = Modifier
                    .size(sizing.brandSize800),
            )
            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace100))
            // totalCount is shown through plain toString, so 0 appears as "0" with no digit
            // grouping.
            Text(
                text = item.totalCount.toString(),
                style = typography.titleAccent,
            )
        }
        // weight(1f) gives the subtitle all width left after the count block and chevron, so long
        // text wraps and is cut after two lines while the chevron stays at the right end.
        Text(
            text = item.subtitle,
            modifier = Modifier
                .padding(
                    top = spacing.brandSpace400,
                    end = spacing.brandSpace400,
                    bottom = spacing.brandSpace400,
                )
                .weight(1f),
            maxLines = 2,
            color = colors.textBaseDefault,
            style = typography.bodyRegularSmall,
        )
        // The chevron has no click of its own; taps on it reach the outer row.
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier.padding(end = spacing.brandSpace400),
        )
    }
}

/**
 * Shows the banner with totalCount 0 in both light and dark modes.
 */
@Composable
@PreviewLightDark
private fun TumarStatisticBannerWidgetPreview() {
    TalreviaAppThemeV3 {
        TumarStatisticBannerWidget(
            item = TumarBanner.Statistics(
                totalCount = 0,
                subtitle = "Получено 500,000 тг Tumar Cashback",
                icon = "https://test.example/migration-api/api/banners/64913be9-ee9b-4494-b3cc-986cabf727b6/image",
            ),
            onIconClick = {},
        )
    }
}
