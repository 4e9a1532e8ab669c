package kz.talrevia.core.ui.compose.widget.snackbar

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * A message for the screen's snackbar and its kind. A data class, so a screen that shows it when
 * the value changes does not show an equal message twice.
 */
data class SnackbarInfo(
    val message: String,
    val type: SnackbarType,
)
