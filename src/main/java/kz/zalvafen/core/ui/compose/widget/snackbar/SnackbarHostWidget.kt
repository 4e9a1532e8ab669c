package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows the snackbars of [snackbarHostState] as SnackbarWidgets, each in the type named by its
 * action label and with a close icon.
 */
@Composable
fun SnackbarHostWidget(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier,
        snackbar = ComposableSingletonsSnackbarHostWidgetKt.snackbarWidget,
    )
}
