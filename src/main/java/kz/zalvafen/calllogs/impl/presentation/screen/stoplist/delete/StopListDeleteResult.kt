/*
 * Plain holder for the remove outcome. Unlike StopListAddResult, it does not implement Parcelable.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.stoplist.delete

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal class StopListDeleteResult(
    val message: String,
    val snackbarType: SnackbarType,
    val number: String
)
