/*
 * Models the player's position, speed, size and tilt, and answers hit tests against pipes, gates
 * and the floor. A padded frame is built from the position and size, and its corners are rotated
 * about its centre by the tilt minus a fixed correction. A collision is reported when any of those
 * corners lies inside a pipe's frame.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

internal data class AsyqPlayerDvo(
    val y: Dp = 0.dp,
    val x: Dp = 0.dp,
    val speed: Float = 0f,
    val size: DpSize = DpSize(0.dp, 0.dp),
    val degrees: Float = 0f,
) {
    /**
     * The frame is shifted up-left by OFFSET_PADDING and shrunk by FRAME_PADDING, so x 10 with
     * width 40 gives left 7 and width 34.
     */
    private val frame = Rect(
        offset = Offset(
            x = (x - OFFSET_PADDING).value,
            y = (y - OFFSET_PADDING).value,
        ),
        size = Size(
            width = (size.width - FRAME_PADDING).value,
            height = (size.height - FRAME_PADDING).value,
        ),
    )

    fun collidedPipe(pipe: AsyqPipesDvo.Pipe): Boolean =
        areVerticesIntersecting(
            playerVertices = rotatePoints(frame, degrees - ASYQ_ANGLE_CORRECTION),
            pipe = pipe.frame,
        )

    fun passedThroughGates(pipes: AsyqPipesDvo): Boolean {
        // The gate counts as passed once the player's x is beyond the top pipe's right edge; the
        // bottom pipe is not consulted.
        return x > pipes.topPipe.x + pipes.topPipe.width
    }

    fun outOfFloor(floorY: Dp): Boolean {
        // The player's bottom edge must go below floorY, so touching floorY exactly does not
        // count.
        return y + size.height > floorY
    }

    private fun rotatePoints(rect: Rect, rotationZ: Float): List<Offset> {
        // Converts degrees to radians, so 90 gives PI/2.
        val radians: Double = (rotationZ * PI) / DEGREES_ANGLE_180
        val centerOffset = Offset(
            x = (rect.left + rect.right) / HALF_DIVISOR,
            y = (rect.top + rect.bottom) / HALF_DIVISOR,
        )
        val points: List<Offset> = listOf(
            rect.topLeft,
            Offset(rect.right, rect.top),
            rect.bottomRight,
            Offset(rect.left, rect.bottom)
        )
        return points.map { rotatePoint(radians, centerOffset, it) }
    }

    private fun rotatePoint(angle: Double, center: Offset, point: Offset): Offset {
        val dx: Float = point.x - center.x
        val dy: Float = point.y - center.y
        // Standard rotation matrix: with y pointing down, 90 degrees moves a point one unit right
        // of centre to one unit below it.
        val newX: Float =
            (center.x + dx * cos(angle) - dy * sin(angle)).toFloat()
        val newY: Float =
            (center.y + dx * sin(angle) + dy * cos(angle)).toFloat()
        return Offset(x = newX, y = newY)
    }

    private fun areVerticesIntersecting(
        playerVertices: List<Offset>,
        pipe: Rect,
    ): Boolean {
        if (playerVertices.isEmpty()) return false
        for (vertex in playerVertices) {
            if (pipe.contains(vertex)) {
                return true
            }
        }
        return false
    }

    companion object {
        const val ACCELERATION: Float = 0.0009f
    }
}
