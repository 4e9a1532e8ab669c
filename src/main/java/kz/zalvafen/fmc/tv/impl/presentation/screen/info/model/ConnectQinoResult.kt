/*
 * Holds a message and the SnackbarType chosen to show it.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal class ConnectQinoResult(
    val message: String,
    val snackbarType: SnackbarType
)
