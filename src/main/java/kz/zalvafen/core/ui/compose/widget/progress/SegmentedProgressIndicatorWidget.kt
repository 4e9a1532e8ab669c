/*
 * Draws a progress bar split into equal rounded segments on a Canvas. The composable checks its
 * inputs and converts dp to pixels, then draws every segment in a faded background colour and
 * overlays the filled part with the same helper.
 */
package kz.zalvafen.core.ui.compose.widget.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme

@Composable
fun SegmentedProgressIndicatorWidget(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = LocalAppTheme.colors.colorPrimaryBase,
    backgroundColor: Color = color.copy(alpha = BACKGROUND_OPACITY),
    progressHeight: Dp = defaultProgressHeight,
    numberOfSegments: Int = DEFAULT_NUMBER_OF_SEGMENTS,
    segmentGap: Dp = defaultSegmentGap,
) {
    // check throws an IllegalStateException during composition when progress is outside 0..1.
    check(progress in 0f..1f) { "Invalid progress $progress" }
    check(numberOfSegments > 0) { "Number of segments must be greater than 0" }

    val density = LocalDensity.current
    // Sizes are converted to pixels here, outside the draw lambda, where LocalDensity can be read.
    val gapPx = with(density) { segmentGap.toPx() }
    val heightPx = with(density) { progressHeight.toPx() }

    Canvas(
        modifier
            .progressSemantics(progress)
            .height(progressHeight)
    ) {
        // The full background pass is drawn first so that the progress pass paints over it.
        drawSegments(1f, backgroundColor, heightPx, numberOfSegments, gapPx)
        drawSegments(progress, color, heightPx, numberOfSegments, gapPx)
    }
}

private val defaultProgressHeight = 4.dp
private val defaultSegmentGap = 4.dp

private fun DrawScope.drawSegments(
    progress: Float,
    color: Color,
    segmentHeight: Float,
    segments: Int,
    segmentGap: Float,
) {
    // For example, with a width of 100px, 8 segments and a 4px gap, the space left is 100 - 7*4 =
    // 72, so each segment is 9px wide.
    val availableSpace = size.width - (segments - 1) * segmentGap
    val segmentWidth = availableSpace / segments
    // The fill width is the segment width times the filled count plus one gap per whole segment
    // passed. At progress 0.3 it is 72*0.3 + 2*4 = 29.6.
    val maxWidth = segmentWidth * segments * progress + (segments * progress).toInt() * segmentGap

    repeat(segments) { index ->
        val left = index * (segmentWidth + segmentGap)
        // The clamp cuts the segment that holds the fill edge. With the numbers above, index 2
        // starts at 26 and ends at 29.6 instead of 35.
        val endX = (left + segmentWidth).coerceAtMost(maxWidth)
        // Segments that start past the fill are skipped, and a segment that starts exactly at
        // maxWidth is drawn with zero width.
        if (left <= maxWidth) {
            drawRoundRect(
                color = color,
                topLeft = Offset(left, 0f),
                size = Size(endX - left, segmentHeight),
                cornerRadius = CornerRadius(CORNER_RADIUS, CORNER_RADIUS)
            )
        }
    }
}

private const val DEFAULT_NUMBER_OF_SEGMENTS = 8
private const val BACKGROUND_OPACITY = 0.25f
/**
 * CornerRadius takes pixels, so this radius does not scale with density the way the dp defaults
 * do.
 */
private const val CORNER_RADIUS = 12f
