package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Position of one card of the stack. A card is dragged by [drag], flies off the screen through
 * [swipe], or goes back to the middle through [reset]. [swipedDirection] stays null until the card
 * has left the screen, then holds the side it left to.
 */
class SwipeableCardState(
    internal val maxWidth: Float,
    internal val maxHeight: Float,
) {
    val offset = Animatable(Offset(0f, 0f), Offset.VectorConverter)

    var swipedDirection: Direction? by mutableStateOf(null)
        private set

    suspend fun reset() {
        offset.animateTo(Offset(0f, 0f), tween(SWIPE_DURATION_MS))
    }

    suspend fun swipe(direction: Direction, animationSpec: AnimationSpec<Offset> = tween(SWIPE_DURATION_MS)) {
        // One and a half widths (or a full height) is always far enough to be off the screen.
        val endX = maxWidth * 1.5f
        val endY = maxHeight
        when (direction) {
            Direction.Left -> offset.animateTo(Offset(x = -endX, y = offset.value.y), animationSpec)
            Direction.Right -> offset.animateTo(Offset(x = endX, y = offset.value.y), animationSpec)
            Direction.Up -> offset.animateTo(Offset(x = offset.value.x, y = -endY), animationSpec)
            Direction.Down -> offset.animateTo(Offset(x = offset.value.x, y = endY), animationSpec)
        }
        swipedDirection = direction
    }

    suspend fun swipeLeft() = swipe(Direction.Left)

    suspend fun swipeRight() = swipe(Direction.Right)

    internal suspend fun drag(x: Float, y: Float) {
        offset.snapTo(Offset(x, y))
    }
}

private const val SWIPE_DURATION_MS = 400

/**
 * A card state sized to the screen, kept across recompositions.
 */
@Composable
fun rememberSwipeableCardState(): SwipeableCardState {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
    return remember { SwipeableCardState(screenWidth, screenHeight) }
}
