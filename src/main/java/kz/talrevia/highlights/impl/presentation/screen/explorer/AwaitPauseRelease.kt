package kz.talrevia.highlights.impl.presentation.screen.explorer

import androidx.compose.foundation.gestures.PressGestureScope

// Keeps the explorer paused while the press is held, resuming on release or cancellation.
internal suspend fun PressGestureScope.awaitPauseRelease(
    onAction: (action: HighlightsExplorerAction) -> Unit,
) {
    // The pause is sent before suspending, so playback stops as soon as the press lands.
    onAction(HighlightsExplorerAction.OnPauseStateChanged(true))
    try {
        awaitRelease()
    } finally {
        onAction(HighlightsExplorerAction.OnPauseStateChanged(false))
    }
}
