/*
 * Draws a banner card from an AlgaBanner: a column with the title over the subtitle, an
 * asynchronously loaded image, and a trailing chevron, all in one row on a rounded background.
 * Every colour, spacing, radius, size and text style is read from LocalAppThemeV3, so the widget
 * must be composed inside a theme that provides it. Each child carries a test tag so UI tests can
 * find it.
 */
package kz.talrevia.alga.impl.presentation.widget.banner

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
import coil.compose.AsyncImage

import kz.talrevia.alga.api.domain.model.banner.AlgaBanner
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The caller's modifier comes first in the chain, so anything it sets is applied before the full
 * width, background and padding added here.
 */
@Composable
fun AlgaBannerWidget(
    item: AlgaBanner,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded fill covers the whole row while
    // the padding insets only the children, which are spaced by brandSpace200 and centred
    // vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100),
            )
            .padding(LocalAppThemeV3.spacing.brandSpace300),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The column and the image both take weight 1f, so they split the width left after the
        // chevron evenly: 300 dp left gives each 150 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.testTagAsId("algaBannerTitle"),
                text = item.title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
            // Separates the subtitle from the title by brandSpace100.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
            Text(
                modifier = Modifier.testTagAsId("algaBannerSubtitle"),
                text = item.subtitle,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
        }
        // With a null contentDescription, accessibility services skip the image, and the icon
        // value goes straight to Coil as the model.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .testTagAsId("algaBannerIcon"),
            model = item.icon,
            contentDescription = null,
        )
        Icon(
            modifier = Modifier
                .testTagAsId("algaBannerChevronRight")
                .size(LocalAppThemeV3.sizing.brandSize600),
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = LocalAppThemeV3.color.iconBaseSecondary,
        )
    }
}

@Suppress("unused")
@Composable
private fun AlgaBannerWidgetPreview() {
    // The theme wrapper lets the LocalAppThemeV3 lookups resolve when the preview renders.
    TalreviaAppThemeV3 {
        AlgaBannerWidget(
            item = AlgaBanner(
                title = "title",
                subtitle = "subtitle",
                icon = "icon",
            ),
        )
    }
}
