/*
 * Shows a looping loading indicator: an asyq player sprite spinning in place, with a
 * synchronisation caption centred below it. By default the sprite's position and size come from
 * the current screen configuration. An infinite transition produces the rotation angle that is
 * passed to AsyqPlayer on every frame. The caption reuses the sprite's vertical offset, so both
 * stay aligned when a custom dvo is passed.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.widget.scene.AsyqPlayer
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AsyqLoadingWidget(
    modifier: Modifier = Modifier,
    dvo: AsyqPlayerDvo = centeredAsykInfo(),
    theme: AsyqTheme = AsyqTheme.SUMMER,
    color: Color? = null,
) {
    Column(
        modifier = modifier.testTagAsId("FlappyLoadingWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val infiniteTransition = rememberInfiniteTransition(
            label = ASYK_INFINITE_TRANSITION
        )
        // LinearEasing keeps the spin speed constant. Each repeat restarts from 0 after reaching
        // 360, and both angles draw the same orientation, so the loop shows no visible jump.
        val angle by infiniteTransition.animateFloat(
            initialValue = INITIAL_ANGLE,
            targetValue = TARGET_ANGLE,
            label = ASYK_FLOAT_ANIMATION,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = ANIMATION_DURATION_MILLIS,
                    easing = LinearEasing
                )
            )
        )
        AsyqPlayer(playerInfo = dvo, theme = theme, rotation = angle)

        val asykAnimatedText = stringResource(R.string.flappy_game_scene_sync)

        // The caption is shifted down by the same dvo.y as the sprite, converted to pixels inside
        // the offset lambda, then spaced by the theme padding. Offset only moves drawing, so the
        // Column's measured height does not grow.
        Text(
            modifier = Modifier
                .testTagAsId("FlappyLoadingWidgetText")
                .offset { IntOffset(0, dvo.y.roundToPx()) }
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
                .fillMaxWidth(),
            text = asykAnimatedText,
            color = color ?: theme.loadingTextColor(),
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.current.typography.bodyAccentMedium
        )
    }
}

// Player scaled to the screen height, centered horizontally at a third of the screen height.
@Composable
private fun centeredAsykInfo(): AsyqPlayerDvo {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.dp
    val screenHeightDp = configuration.screenHeightDp.dp
    val characterHeight = screenHeightDp * PROPORTIONALITY_FACTOR
    // Keeps the 87:74 sprite aspect ratio; Dp divided by Dp yields a plain Float scale. For an 800
    // by 400 dp screen, the height is 56 dp and the width is about 65.8 dp.
    val characterWidth = DEFAULT_WIDTH * (characterHeight / DEFAULT_HEIGHT)
    val characterSize = DpSize(characterWidth, characterHeight)
    // Continuing that example, offsetX = 200 − 32.9 ≈ 167.1 dp and offsetY ≈ 266.7 dp.
    val offsetX = (screenWidthDp / HALF_DIVISOR) - (characterWidth / HALF_DIVISOR)
    val offsetY = screenHeightDp / THIRD_DIVISOR

    return AsyqPlayerDvo(
        x = offsetX,
        y = offsetY,
        size = characterSize
    )
}

/**
 * Renders the widget with all default arguments inside the app theme.
 */
@Composable
private fun AsyqLoadingWidgetPreview() {
    TalreviaAppThemeV3 {
        AsyqLoadingWidget()
    }
}

/**
 * Fraction of screen height used as the sprite height.
 */
private const val PROPORTIONALITY_FACTOR = 0.07f
/**
 * Duration of one full turn.
 */
private const val ANIMATION_DURATION_MILLIS = 800
private val DEFAULT_WIDTH = 87.dp
private val DEFAULT_HEIGHT = 74.dp
private const val INITIAL_ANGLE = 0f
private const val TARGET_ANGLE = 360f
private const val HALF_DIVISOR = 2
private const val THIRD_DIVISOR = 3
private const val ASYK_INFINITE_TRANSITION = "ASYK_INFINITE_TRANSITION"
private const val ASYK_FLOAT_ANIMATION = "ASYK_FLOAT_ANIMATION"
