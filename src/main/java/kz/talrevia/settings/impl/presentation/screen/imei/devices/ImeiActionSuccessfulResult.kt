/*
 * Pairs a result message with the snackbar style used to show it.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal class ImeiActionSuccessfulResult(
    val message: String,
    val snackbarType: SnackbarType,
)
