/*
 * Holds two preview lambdas that both call ExpandedPlayerScreenPreview with no arguments, so they
 * render identical content.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandedPlayerScreenKt {
    val tele2PreviewContent: @Composable () -> Unit = {
        ExpandedPlayerScreenPreview()
    }

    val talreviaPreviewContent: @Composable () -> Unit = {
        ExpandedPlayerScreenPreview()
    }
}
