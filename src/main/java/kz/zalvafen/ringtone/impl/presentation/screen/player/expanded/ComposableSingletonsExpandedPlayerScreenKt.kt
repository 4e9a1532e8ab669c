package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandedPlayerScreenKt {
    /**
     * Both entries render the same ExpandedPlayerScreenPreview composable.
     */
    val `lambda$1668570407`: @Composable () -> Unit = {
        ExpandedPlayerScreenPreview()
    }

    val `lambda$-1453018985`: @Composable () -> Unit = {
        ExpandedPlayerScreenPreview()
    }
}
