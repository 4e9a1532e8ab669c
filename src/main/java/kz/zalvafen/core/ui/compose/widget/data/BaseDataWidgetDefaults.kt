/*
 * Supplies the start-slot visuals for a data widget: a small rounded image and a large square icon
 * on a coloured background, each given a test tag. The icon's background colour comes from a
 * composition local unless the caller passes one, so a provider higher in the tree can set it for
 * every icon beneath.
 */
package kz.zalvafen.core.ui.compose.widget.data

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.image.ImageWidget
import kz.zalvafen.core.ui.extension.testTagAsId

object BaseDataWidgetDefaults {

    object StartContent {
        /**
         * With no provider above the caller, this yields IconBackgroundColor.DEFAULT; Icon reads
         * it as its parameter default.
         */
        val LocalIconBackgroundColor =
            compositionLocalOf<IconBackgroundColor> { IconBackgroundColor.DEFAULT }

        @Composable
        fun Image(
            painter: Painter,
            contentScale: ContentScale = ContentScale.Fit
        ) {
            // Size is fixed at XS, so callers choose only the painter and scaling; the clip uses
            // the theme's large icon-view radius.
            ImageWidget(
                painter = painter,
                size = ImageSize.XS,
                modifier = Modifier
                    .testTagAsId("baseDataWidgetImage")
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewLarge
                        )
                    ),
                null,
                contentScale = contentScale
            )
        }

        @Composable
        fun Icon(
            painter: Painter,
            iconColor: IconBackgroundColor? = LocalIconBackgroundColor.current,
            colorFilter: ColorFilter? = null
        ) {
            // An explicit null iconColor also falls back to DEFAULT, bypassing the composition
            // local.
            IconWidget(
                painter = painter,
                background = IconBackground.Square(
                    color = iconColor ?: IconBackgroundColor.DEFAULT,
                    size = ColoredIconSize.Large
                ),
                modifier = Modifier.testTagAsId("baseDataWidgetIcon"),
                colorFilter = colorFilter
            )
        }
    }
}
