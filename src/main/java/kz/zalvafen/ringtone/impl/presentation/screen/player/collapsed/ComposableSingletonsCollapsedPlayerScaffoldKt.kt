/*
 * Supplies the composable lambdas that the collapsed player scaffold uses: one renders each
 * SnackbarData as a SnackbarWidget with a close icon, and the other is an empty top bar.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.collapsed

import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

internal object ComposableSingletonsCollapsedPlayerScaffoldKt {
    /**
     * The snackbar type is parsed from actionLabel with SnackbarType.valueOf, so a non-null label
     * must exactly match an enum constant name or valueOf throws; a null label falls back to
     * Error. Tapping the close icon calls performAction on the snackbar data.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = {
        val icon = rememberVectorPainter(image = Icons.Default.Close)
        val action = SnackbarAction.Icon(icon = icon, onClick = { it.performAction() })
        SnackbarWidget(
            action = action,
            type = it.actionLabel?.let(SnackbarType::valueOf) ?: SnackbarType.Error,
            message = it.message,
            modifier = Modifier.testTagAsId("CollapsedPlayerSnackbarWidget")
        )
    }

    /**
     * Renders no content.
     */
    val emptyTopBar: @Composable () -> Unit = {
    }
}
