/*
 * Draws the recipient details snackbar from the UI state's snackbarInfo, not from the SnackbarData
 * the host passes in.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.widget.legacy.snackbar.LegacyStateSnackbar
import kz.zalvafen.core.ui.extension.testTagAsId

internal class SnackbarContent(
    private val uiState: SharingRecipientDetailsUiState,
) {

    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // When snackbarInfo is null, nothing is drawn. The snackbarData argument is never read, so
        // title, type and description all come from the state given at construction.
        uiState.snackbarInfo?.let { snackbarInfo ->
            LegacyStateSnackbar(
                title = snackbarInfo.title,
                type = snackbarInfo.type,
                modifier = Modifier
                    .testTagAsId(tag = "SharingRecipientDetailsScreenSnackbar")
                    .padding(4.dp),
                description = snackbarInfo.description,
            )
        }
    }
}
