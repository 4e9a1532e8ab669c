/*
 * Draws one TumarBanner.Banner as a rounded card: a column with the title and subtitle, the image
 * Coil loads from item.image, and a trailing chevron. All colours, spacing, radii, sizes and text
 * styles come from LocalAppThemeV3, so the widget reads them from whatever theme the composition
 * provides. Each child gets a test tag through testTagAsId.
 */
package kz.talrevia.tumar.impl.presentation.screen.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The caller's modifier comes first in the chain, so its own size or padding applies outside the
 * full-width background and inner padding.
 */
@Composable
fun TumarBannerWidget(
    item: TumarBanner.Banner,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .background(
            color = LocalAppThemeV3.color.backgroundBaseDefault,
            shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100),
        )
        .padding(LocalAppThemeV3.spacing.brandSpace300),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
) {
    // The column and the image both have weight 1f. The Row first measures the chevron without
    // weight and then splits the width that is left equally between them. For example, with 300dp
    // left after the chevron and spacing, each gets 150dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item.title,
            modifier = Modifier
                .testTagAsId("tumarBannerTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
        // The spacer is a fixed gap between the two text lines.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
        Text(
            text = item.subtitle,
            modifier = Modifier.testTagAsId("tumarBannerSubtitle"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
    // The image has a null contentDescription, so it is treated as decorative. TopEnd pins it to
    // the top right of its half when it is drawn smaller than that space.
    AsyncImage(
        model = item.image,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .testTagAsId("tumarBannerIcon"),
        alignment = Alignment.TopEnd,
    )
    Icon(
        imageVector = Icons.Default.ChevronRight,
        contentDescription = null,
        modifier = Modifier
            .testTagAsId("tumarBannerChevronRight")
            .size(LocalAppThemeV3.sizing.brandSize600),
        tint = LocalAppThemeV3.color.iconBaseSecondary,
    )
}

/**
 * The preview wraps the widget in TalreviaAppThemeV3 and shows it with sample banner text.
 */
@Preview
@Composable
private fun TumarBannerWidgetPreview() = TalreviaAppThemeV3 {
    TumarBannerWidget(
        item = TumarBanner.Banner(
            title = "Лучший тариф на 6-12 месяцев!",
            subtitle = "Только до 30 ноября! Переходи на лучший тариф на период 6 – 12 месяцев и получи Iphone 17",
            image = "https://cdn.example/contents/sub/laptop.png",
            action = "",
        ),
    )
}
