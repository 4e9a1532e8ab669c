/*
 * Keeps one shared composable lambda that renders AppCSIWidget with empty callbacks and false.
 */
package kz.talrevia.csi.impl.app.presentation.widget

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAppCSIWidgetKt {
    // Widget with no-op callbacks, hidden
    @JvmField
    val lambda: @Composable () -> Unit =
        { AppCSIWidget({}, {}, false) }
}
