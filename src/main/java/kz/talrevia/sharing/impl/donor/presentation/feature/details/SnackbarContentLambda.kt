/*
 * Draws the details screen's snackbar. The message and type come from uiState.snackbarInfo, not
 * from the SnackbarData that the host passes in. That SnackbarData is used only to dismiss the
 * snackbar.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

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

internal class SnackbarContentLambda(
    private val uiState: SharingDonorDetailsUiState,
    private val onAction: (SharingDonorDetailsAction) -> Unit,
) {
    @Composable
    fun invoke(snackbarData: SnackbarData) {
        // If snackbarInfo is null, nothing is drawn, even while the host shows a snackbar.
        // Otherwise the close icon first dismisses the host's snackbar, then sends OnCloseMessage
        // through onAction, so the screen state learns the message was closed.
        uiState.snackbarInfo?.let { data ->
            SnackbarWidget(
                action =
                    SnackbarAction.Icon(
                        icon = rememberVectorPainter(Icons.Default.Close),
                        onClick = {
                            snackbarData.dismiss()
                            onAction(SharingDonorDetailsAction.OnCloseMessage)
                        },
                    ),
                type = data.type,
                message = data.message,
                modifier =
                    Modifier
                        .testTagAsId("SharingDonorDetailsScreenSnackbar")
                        .padding(LocalAppTheme.spacing.paddingXS),
            )
        }
    }
}
