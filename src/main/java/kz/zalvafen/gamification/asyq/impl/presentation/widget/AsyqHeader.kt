/*
 * Draws a header as stacked Text layers in a Box, so later layers paint over earlier ones: an
 * optional shadow copy shifted down, a thick stroked outline in the theme's primary color, then a
 * plain filled text on top. Every layer uses the same font, size and string, so their glyphs line
 * up exactly.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * A null text renders as an empty string in every layer.
 */
@Composable
fun AsyqHeader(
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
    text: String? = null,
    fontSize: TextUnit = 24.sp,
    hasShadow: Boolean = false
) {
    val font =
        FontFamily(
            Font(R.font.fff_forma, FontWeight.W400)
        )

    // The Stroke draw style paints only glyph outlines, 20 px wide; miter joins give sharp corners
    // until the miter limit of 15 is reached.
    val textStyle =
        TextStyle.Default
            .copy(
                fontSize = fontSize,
                fontFamily = font,
                drawStyle =
                    Stroke(
                        width = 20f,
                        miter = 15f,
                        join = StrokeJoin.Miter
                    )
            )

    Box(modifier = modifier) {
        if (hasShadow) {
            // Same stroked text pushed down by top padding and drawn first, so it shows below the
            // outline as a shadow.
            Text(
                text = text.orEmpty(),
                modifier =
                    Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace100),
                color = theme.shadowColor(),
                style = textStyle
            )
        }

        Text(
            text = text.orEmpty(),
            color = theme.primaryColor(),
            style = textStyle
        )

        // No drawStyle here, so this layer is filled and painted last, inside the outline.
        Text(
            text = text.orEmpty(),
            color = LocalAppThemeV3.flappyGameColors.textColor,
            style =
                TextStyle.Default.copy(
                    fontSize = fontSize,
                    fontFamily = font
                )
        )
    }
}

@PreviewLightDark
@Composable
private fun AsyqHeaderPreview() {
    TalreviaAppThemeV3 { Box {} }
}
