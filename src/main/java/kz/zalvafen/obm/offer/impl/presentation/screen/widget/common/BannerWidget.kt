/*
 * Shows a banner image loaded from a URL at a fixed 128 dp height, or nothing at all when the URL
 * is null or empty. The image fills the available width and is inset by theme spacing on the
 * start, top and end sides, with no bottom inset. Its corners are rounded using the theme's
 * radius, and a theme-coloured placeholder shows while the image loads.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun BannerWidget(url: String?) {
    // A null or empty URL skips the image entirely, so the banner takes up no space.
    if (!url.isNullOrEmpty()) {
        // The clip comes after the padding, so the rounded corners shape the image area itself
        // rather than the padded box. FillWidth keeps the image's aspect ratio, so an image may
        // not exactly fill the fixed height.
        AsyncImage(
            model = url,
            contentScale = ContentScale.FillWidth,
            placeholder = ColorPainter(LocalAppThemeV3.current.color.backgroundNeutralDefault),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("BannerWidget")
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.current.spacing.brandSpace400,
                    top = LocalAppThemeV3.current.spacing.brandSpace400,
                    end = LocalAppThemeV3.current.spacing.brandSpace400,
                    bottom = 0.dp
                )
                .height(128.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
        )
    }
}
