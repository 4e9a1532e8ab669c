/*
 * Draws the Asyq game background as a tiled image that scrolls sideways according to the game
 * state. The themed image is scaled to the container height, wrapped in a repeating bitmap shader
 * and painted across a full-size canvas. An Animatable holds the horizontal offset that moves this
 * canvas. A LaunchedEffect keyed on the state drives that Animatable.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.scene

import android.graphics.BitmapShader
import android.graphics.Shader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset

import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getScaledBitmapByHeight
import kz.zalvafen.gamification.asyq.impl.presentation.ext.toPx
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameState
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun AnimatedAsyqBackground(
    gameState: AsyqGameState,
    theme: AsyqTheme,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
            .background(theme.backgroundColor())
    ) {
        // Scaled so one tile matches the box's maximum height in pixels. Its resulting width sets
        // how far the scene scrolls in each cycle.
        val bitmap = ImageBitmap
            .imageResource(id = theme.backgroundRes())
            .asAndroidBitmap()
            .getScaledBitmapByHeight(maxHeight.toPx().toInt())

        // Remembered across recompositions so the offset survives state changes. This lets Falling
        // freeze the scene wherever it stopped.
        val sceneOffset = remember { Animatable(INITIAL_VALUE) }

        // While running, scrolls the tiled background left by one bitmap width per cycle
        LaunchedEffect(key1 = gameState) {
            // A new state relaunches this block and cancels the previous one. States not listed
            // leave the offset unchanged. For example, a bitmap 1200 px wide moves from 0 to -1200
            // in 4000 ms, about 300 px per second, then jumps back to the start and repeats.
            when (gameState) {
                AsyqGameState.Initialization -> sceneOffset.snapTo(INITIAL_VALUE)
                AsyqGameState.Falling -> sceneOffset.stop()
                AsyqGameState.Running -> sceneOffset.animateTo(
                    targetValue = -bitmap.width.toFloat(),
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = DURATION_MILLIS_VALUE,
                            easing = LinearEasing
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                )
                else -> Unit
            }
        }

        val paint = Paint()
            .asFrameworkPaint()
            .apply {
                // REPEAT tiles the image horizontally, so a shift of exactly one width looks the
                // same and the restart jump can't be seen. MIRROR fills any vertical remainder
                // with flipped copies.
                shader = BitmapShader(
                    bitmap,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.MIRROR
                )
            }

        // The offset lambda reads the animated value during placement, so each frame moves the
        // canvas without recomposing this function.
        Canvas(
            modifier = Modifier
                .testTagAsId("AnimatedBackground")
                .fillMaxSize()
                .offset { IntOffset(sceneOffset.value.toInt(), 0) }
        ) {
            drawContext.canvas.nativeCanvas.drawPaint(paint)
        }
    }
}

@Composable
private fun AnimatedAsyqBackgroundPreview() {
    TalreviaAppThemeV3 {
        AnimatedAsyqBackground(
            gameState = AsyqGameState.Initialization,
            theme = AsyqTheme.SUMMER
        )
    }
}

private const val INITIAL_VALUE = 0f
private const val DURATION_MILLIS_VALUE = 4000
