/*
 * Defines the one-off events the confirm view model sends to its fragment: a snackbar with
 * resource text and a type, or a successful deletion.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.confirm

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface ConfirmEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : ConfirmEffect

    data object OnAccountDeleteSuccess : ConfirmEffect

}
