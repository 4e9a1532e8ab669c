/*
 * Keeps one shared lambda that renders DefaultLoadingStateWidget, for use as default loading
 * content.
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.runtime.Composable

object ComposableSingletonsLCEStateWidget {
    internal val defaultLoadingStateWidget: @Composable (() -> Unit) = { DefaultLoadingStateWidget() }
}
