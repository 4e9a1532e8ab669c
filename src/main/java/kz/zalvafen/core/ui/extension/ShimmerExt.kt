/*
 * Provides a loading placeholder for composables. An infinite transition drives a progress value
 * that slides a three-colour gradient across the node. The gradient is drawn in place of the
 * content because the draw block never calls drawContent. Both colours come from the app theme.
 */
package kz.zalvafen.core.ui.extension

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * The time for one full sweep of the band, as progress runs from -1 to 2.
 */
private const val SHIMMER_DURATION_MS = 1200

/**
 * While [isLoading], draws a moving light band over the node instead of its content, as a
 * placeholder for content that is still loading. Otherwise the modifier changes nothing.
 */
fun Modifier.shimmerEffect(isLoading: Boolean = true): Modifier {
    // Returning the receiver adds no composed node and starts no animation while nothing is
    // loading.
    if (!isLoading) return this
    return composed {
        val baseColor = LocalAppThemeV3.color.backgroundBaseTertiary
        val highlightColor = LocalAppThemeV3.color.backgroundBaseSecondary
        val transition = rememberInfiniteTransition(label = "shimmer")
        // Runs linearly from -1 to 2 and restarts, so each sweep begins fully left of the node and
        // ends fully right of it.
        val progress by transition.animateFloat(
            initialValue = -1f,
            targetValue = 2f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = SHIMMER_DURATION_MS, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "shimmerProgress",
        )
        drawWithContent {
            // The gradient starts at width times progress and spans one width. For a 100 px wide
            // node it runs from -100 to 0 at progress -1, from 50 to 150 at 0.5, and from 200 to
            // 300 at 2. Past its ends the gradient clamps to the base colour.
            val start = size.width * progress
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(baseColor, highlightColor, baseColor),
                    start = Offset(start, 0f),
                    end = Offset(start + size.width, size.height),
                ),
            )
        }
    }
}
