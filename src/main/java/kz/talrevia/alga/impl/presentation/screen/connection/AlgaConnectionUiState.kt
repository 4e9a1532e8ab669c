/*
 * Holds one immutable snapshot of the connection screen, starting in LCEState.Loading with no
 * connection, no snackbar and the blocking progress dialog hidden.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import kz.talrevia.alga.impl.domain.model.connection.AlgaConnection
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class AlgaConnectionUiState(
    val lceState: LCEState = LCEState.Loading,
    val isBlockingProgressDialogVisible: Boolean = false,
    val connection: AlgaConnection? = null,
    val snackbarInfo: SnackbarInfo? = null,
)
