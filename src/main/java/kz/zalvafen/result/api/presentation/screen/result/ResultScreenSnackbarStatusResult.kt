/*
 * Holds a snackbar message and its SnackbarType as a Parcelable, so it can travel inside a Bundle.
 */
package kz.zalvafen.result.api.presentation.screen.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

@Parcelize
class ResultScreenSnackbarStatusResult(
    val message: String,
    val snackbarType: SnackbarType,
) : Parcelable
