/*
 * Draws a banner row over a linear gradient chosen by operator type: a 60 dp image loaded from the
 * item's icon, a title with an optional subtitle, and a close icon. Taps on the row go to onClick
 * and taps on the close icon go to onCloseClick, both supplied by the caller. The gradient colours
 * are hex strings turned into Compose colours by the private extension at the end of the file.
 */
package kz.zalvafen.nbm.sticky.banner.impl.presentation.screen.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner

@Composable
internal fun StickyBannerWidget(
    onCloseClick: () -> Unit,
    onClick: () -> Unit,
    item: StickyBanner,
    operatorType: OperatorType
) {

    // remember has no keys, so the list is built on first composition and kept through
    // recompositions, even if a later call passes a different operatorType.
    val colors = remember {
        // Used as a value with no else branch, so this compiles only while OperatorType has just
        // Talrevia and Tele2. A new case breaks the build here.
        when (operatorType) {
            // Two stops, so the gradient runs between these two colours.
            OperatorType.Talrevia -> {
                listOf(
                    "#FF6F61".toColorCompose(),
                    "#E73389".toColorCompose()
                )
            }

            OperatorType.Tele2 -> {
                // The labelled return leaves the remember lambda with this list, which has the
                // same effect as the plain expression in the Talrevia branch; three stops spread
                // evenly along the gradient.
                return@remember listOf(
                    "#49DFF3".toColorCompose(),
                    "#0C8BFD".toColorCompose(),
                    "#007AFF".toColorCompose()
                )
            }
        }
    }
    // Modifier order matters: the gradient is applied before statusBarsPadding, so it also fills
    // the status bar area. The click handler comes after both paddings, so it covers only the
    // inner content area and not the padded edges.
    Row(
        modifier = Modifier
            .testTagAsId("StickyBanner")
            .background(
                brush = Brush.linearGradient(colors = colors)
            )
            .statusBarsPadding()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace300,
                end = LocalAppThemeV3.spacing.brandSpace300,
                top = LocalAppThemeV3.spacing.brandSpace200,
                bottom = LocalAppThemeV3.spacing.brandSpace600
            )
            .clickableWithoutRipple { onClick() },
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the image.
        AsyncImage(
            model = item.icon,
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("StickyBannerImage")
                .size(60.dp)
        )
        // weight(1f) gives the text column all the width left between the 60 dp image and the
        // close icon, after the brandSpace200 gaps.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                modifier = Modifier.testTagAsId("StickyBannerTitle"),
                color = LocalAppThemeV3.color.textBaseConstant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
            // When subTitle is null, no second Text is added and the column holds only the title.
            item.subTitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.testTagAsId("StickyBannerSubtitle"),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
            }
        }
        // The icon has its own onClick, separate from the row's clickable.
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.Close),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XSmall),
            modifier = Modifier.testTagAsId("StickyBannerCloseIcon"),
            onClick = onCloseClick,
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseConstant)
        )
    }
}

/**
 * parseColor reads "#RRGGBB" as fully opaque, so "#FF6F61" becomes the ARGB int 0xFFFF6F61. It
 * throws IllegalArgumentException for a string it cannot parse.
 */
private fun String.toColorCompose(): Color {
    return Color(android.graphics.Color.parseColor(this))
}
