/*
 * Draws a bordered image that Coil loads asynchronously from the icon string. The image is shifted
 * from its start edge by a gap that scales with the caller's multiplier. A private preview shows
 * it with the theme's defaults.
 */
package kz.zalvafen.core.ui.compose.widget.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun LogoIconWidget(
    icon: String,
    scale: Int,
    padding: Int = 16,
    margin: Dp = LocalAppTheme.spacing.marginM,
    borderWidth: Int = 1,
    borderColor: Color = LocalAppTheme.colors.gray1,
    shape: Shape = CircleShape
) {
    // Padding comes before size, so the start gap lies outside the square whose side is margin,
    // and the border is drawn inside that square. For example, padding 16 with scale 2 gives a
    // 32.dp gap, while scale 0 (as in the preview) gives none.
    val modifier =
        Modifier
            .testTagAsId("LogoIconsWidgetImage")
            .padding(start = (padding * scale).dp)
            .size(margin)
            .border(width = borderWidth.dp, color = borderColor, shape = shape)

    Image(
        painter = rememberAsyncImagePainter(model = icon),
        contentDescription = null,
        modifier = modifier
    )
}

@AppThemeV2Preview
@Composable
private fun LogoIconWidgetPreview() {
    LogoIconWidget(
        icon = "https://cdn.example/images/gamification/files_loyalty/oplata_uslug.png",
        scale = 0
    )
}
