/*
 * Holds the snackbar text, its type and the record a delete result concerns.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.delete

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

class RecordDeleteResult(
    val message: String,
    val snackbarType: SnackbarType,
    val recordId: Int,
)
