/*
 * Holds a preview lambda that renders AutoSizeText with a fixed sample string.
 */
package kz.talrevia.core.ui.compose.widget.text

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAutoSizeTextKt {
    val autoSizeTextPreview: @Composable () -> Unit = {
        AutoSizeText("Lorem ipsum dolor")
    }
}
