package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

/**
 * Handles pointer events within a story page: tap left/right to navigate, moving the pointer
 * starts dragging, and progress is paused while the pointer is pressed.
 *
 * @param onProgressPause callback to pause/resume progress
 * @param isDragging current drag state
 * @param onDragStateChange callback to update drag state
 * @param currentStoryIndex index of the current story within the category
 * @param onStoryChange callback to change the current story index within the category
 * @param onPreviousCategory callback to scroll to the previous category
 * @param storiesLastIndex index of the last story of the category
 * @param onNextCategory callback to scroll to the next category
 */
internal suspend fun AwaitPointerEventScope.handleStoryTap(
    onProgressPause: (Boolean) -> Unit,
    isDragging: Boolean,
    onDragStateChange: (Boolean) -> Unit,
    currentStoryIndex: Int,
    onStoryChange: (Int) -> Unit,
    onPreviousCategory: () -> Unit,
    storiesLastIndex: Int,
    onNextCategory: () -> Unit,
) {
    var down = awaitFirstDown()
    var longPressTime = System.currentTimeMillis()
    // Progress is paused as soon as the pointer goes down and resumed on every release.
    onProgressPause(true)
    var dragStarted = false
    while (true) {
        val event = awaitPointerEvent()
        when (event.type) {
            PointerEventType.Move -> {
                val delta = event.changes.first().position - down.position
                // Movement of more than 20 px from the down position counts as a drag. dragStarted
                // then stays true until the next press, so that release is never taken as a tap.
                if (delta.getDistance() > 20f) {
                    if (!isDragging) onDragStateChange(true)
                    dragStarted = true
                }
            }
            PointerEventType.Release -> {
                val duration = System.currentTimeMillis() - longPressTime
                onProgressPause(false)
                // isDragging is the value passed into this call and does not change inside the
                // loop. Only a release within 150 ms of the press, with no drag, counts as a tap.
                // A longer press just resumes progress.
                if (isDragging || dragStarted) {
                    onDragStateChange(false)
                } else if (duration < 150 && !dragStarted) {
                    // The left half goes back and the right half goes forward. On the first story
                    // a left tap goes to the previous category. On the last story a right tap goes
                    // to the next category.
                    val isLeftSide = down.position.x < size.width / 2
                    when {
                        isLeftSide && currentStoryIndex > 0 ->
                            onStoryChange(currentStoryIndex - 1)
                        isLeftSide -> onPreviousCategory()
                        currentStoryIndex < storiesLastIndex ->
                            onStoryChange(currentStoryIndex + 1)
                        else -> onNextCategory()
                    }
                }
                // Waits for the next press and resets the timer, the pause and the drag flag.
                down = awaitFirstDown()
                longPressTime = System.currentTimeMillis()
                onProgressPause(true)
                dragStarted = false
            }
        }
    }
}
