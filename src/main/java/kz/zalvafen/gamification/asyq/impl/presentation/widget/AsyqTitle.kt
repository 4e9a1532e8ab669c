/*
 * Draws a title as two stacked copies of the same text in a bundled font. The first copy uses the
 * shadow color and is pushed down by a theme spacing. The second copy uses the text color and is
 * drawn over it, so the shadow shows only below the glyphs. A preview renders one sample on a
 * white background.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The shadowColor default is computed from the earlier theme parameter. Both copies share fontSize
 * and the font, so their glyphs line up and differ only by the vertical offset.
 */
@Composable
fun AsyqTitle(
    text: String,
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 24.sp,
    textColor: Color = LocalAppThemeV3.flappyGameColors.textColor,
    shadowColor: Color = theme.shadowColor(),
) {
    // Box draws its children in order, so later ones sit on top. Its height grows by the shadow's
    // top padding.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow copy drawn first, shifted down, under the main text
        Text(
            text = text,
            modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace100),
            color = shadowColor,
            style = TextStyle.Default.copy(
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.fff_forma, FontWeight.W400)),
            )
        )
        // This copy has no padding, so it stays at the top-left. It must remain the last child to
        // paint over the shadow.
        Text(
            text = text,
            color = textColor,
            style = TextStyle.Default.copy(
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.fff_forma, FontWeight.W400)),
            )
        )
    }
}

@Preview
@Composable
private fun AsyqTitlePreview() {
    // The wrapper supplies the theme that the LocalAppThemeV3 reads inside AsyqTitle resolve
    // against.
    TalreviaAppThemeV3 {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White)
        ) {
            // Shows the SUMMER theme's shadow color, inset 12.dp from the edges.
            AsyqTitle(
                text = "Помоги пожалуйста",
                theme = AsyqTheme.SUMMER,
                modifier = Modifier.padding(12.dp)
            )
        }
    }
}
