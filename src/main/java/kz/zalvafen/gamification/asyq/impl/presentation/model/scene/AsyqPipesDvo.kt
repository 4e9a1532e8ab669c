/*
 * Holds a pair of scene pipes whose frame rectangles the player is hit-tested against, plus a pass
 * flag and a per-instance id.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import java.util.UUID

internal data class AsyqPipesDvo(
    val topPipe: Pipe,
    val bottomPipe: Pipe,
    val isPassed: Boolean = false,
) {
    /**
     * Because this is a body property, it is left out of equals, and copy() generates a new id.
     */
    val id: String = UUID.randomUUID().toString()

    internal data class Pipe(
        val topY: Dp,
        val bottomY: Dp,
        val x: Dp,
        val width: Dp,
        val coverWidth: Dp,
        val isTopCover: Boolean,
    ) {
        val frame = Rect(
            topLeft = Offset(x.value, topY.value),
            bottomRight = Offset((x + width).value, bottomY.value),
        )
    }
}
