package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Lets the user drag the card while [isTop] is true. Let go past a quarter of the screen width,
 * the card flies off to that side ([SwipeableCardState.swipe]); otherwise it returns to the middle.
 * The card follows [SwipeableCardState.offset] and tilts with the horizontal drag.
 */
fun Modifier.swipableCard(
    state: SwipeableCardState,
    isTop: () -> Boolean,
): Modifier = composed {
    pointerInput(state) {
        coroutineScope {
            detectDragGestures(
                onDragCancel = { launch { state.reset() } },
                onDragEnd = {
                    launch {
                        val x = state.offset.targetValue.x
                        when {
                            abs(x) < state.maxWidth / SWIPE_THRESHOLD_PARTS -> state.reset()
                            x > 0 -> state.swipe(Direction.Right)
                            else -> state.swipe(Direction.Left)
                        }
                    }
                },
                onDrag = { change, dragAmount ->
                    if (isTop()) {
                        change.consume()
                        val current = state.offset.targetValue
                        launch { state.drag(current.x + dragAmount.x, current.y + dragAmount.y) }
                    }
                },
            )
        }
    }.graphicsLayer {
        translationX = state.offset.value.x
        translationY = state.offset.value.y
        rotationZ = (state.offset.value.x / ROTATION_DIVIDER).coerceIn(-MAX_ROTATION, MAX_ROTATION)
    }
}

private const val SWIPE_THRESHOLD_PARTS = 4
private const val ROTATION_DIVIDER = 60f
private const val MAX_ROTATION = 40f
