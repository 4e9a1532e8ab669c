/*
 * Supplies the content lambda for a snackbar host, which draws the screen's own snackbar widget
 * with a close icon; the message and type come from uiState, and the host's SnackbarData is used
 * only to dismiss the shown snackbar.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * When uiState has no snackbarInfo, the lambda draws nothing, even while the host is showing data.
 */
@Composable
private fun InternetSecureSnackbarContent(
    uiState: InternetSecureUiState,
    onAction: (InternetSecureAction) -> Unit,
): @Composable (SnackbarData) -> Unit = { snackbarData ->
    uiState.snackbarInfo?.let { snackbarInfo ->
        SnackbarWidget(
            modifier = Modifier
                .testTagAsId("InternetSecureScreenSnackbar")
                .padding(all = LocalAppTheme.spacing.paddingXS),
            action = SnackbarAction.Icon(
                painter = rememberVectorPainter(image = Icons.Default.Close),
                onClick = InternetSecureSnackbarCloseAction(snackbarData, onAction),
            ),
            type = snackbarInfo.type,
            message = snackbarInfo.message,
        )
    }
}
