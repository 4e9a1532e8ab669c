/*
 * Fills the asyq scene with a solid theme color under a horizontally repeating image.
 * BoxWithConstraints supplies the height, the theme's background bitmap is scaled to it and
 * wrapped in a BitmapShader, and a Canvas paints that shader over its whole area.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import android.graphics.BitmapShader
import android.graphics.Shader
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getScaledBitmapByHeight
import kz.zalvafen.gamification.asyq.impl.presentation.ext.toPx
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AsyqBackground(
    theme: AsyqTheme,
    modifier: Modifier = Modifier
) {
    // The background color is drawn beneath the Canvas, so it shows through any transparent pixels
    // of the image.
    BoxWithConstraints(modifier
        .background(theme.backgroundColor())
    ) {
        // Background image scaled to the available height, tiled horizontally
        val backgroundPaint = Paint().asFrameworkPaint()
        // REPEAT copies the bitmap along x, while MIRROR flips copies along y wherever the canvas
        // extends past the bitmap's height.
        backgroundPaint.shader = BitmapShader(
            ImageBitmap.imageResource(theme.backgroundRes())
                .asAndroidBitmap()
                .getScaledBitmapByHeight(maxHeight.toPx().toInt()),
            Shader.TileMode.REPEAT,
            Shader.TileMode.MIRROR,
        )
        Canvas(modifier = Modifier
            .fillMaxSize()
        ) {
            // drawPaint fills the entire canvas with the shader, so tiles start at the canvas
            // origin and repeat every bitmap width.
            drawIntoCanvas { canvas ->
                canvas.nativeCanvas.drawPaint(backgroundPaint)
            }
        }

    }
}

@Preview
@Composable
private fun AsyqBackgroundPreview() {
    TalreviaAppThemeV3 {
        AsyqBackground(theme = AsyqTheme.SUMMER)
    }
}
