/*
 * Adds a shadow-only modifier: behind the node it draws a rectangle the size of the node, and the
 * rectangle's paint carries a framework shadow layer built from the given Shadow's blur, offset
 * and colour, so the shadow appears while the rectangle stays unseen.
 */
package kz.zalvafen.core.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Draws [shadow] (its colour, offset and blur) behind the node's bounds. Without an argument the
 * theme's medium shadow is used.
 */
@Composable
fun Modifier.shadow(
    shadow: Shadow = LocalAppThemeV3.boxShadow.brandShadowsMedium,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // With a transparent fill, the rectangle adds no colour of its own, and only the shadow
        // layer set next is seen.
        frameworkPaint.color = Color.Transparent.toArgb()
        frameworkPaint.setShadowLayer(
            shadow.blurRadius,
            shadow.offset.x,
            shadow.offset.y,
            shadow.color.toArgb(),
        )
        // The rectangle starts at the node's top-left corner and covers its full size, so the
        // shadow follows the node's bounds as they change.
        canvas.drawRect(0f, 0f, size.width, size.height, paint)
    }
}
