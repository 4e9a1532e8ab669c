/*
 * Holds a snackbar's title, optional description and SnackbarType, with no behavior of its own.
 */
package kz.talrevia.core.ui.compose.widget.legacy.snackbar

class SnackbarInfo(
    val title: String,
    val description: String?,
    val type: SnackbarType,
)
