/*
 * Defines the one-off effects the change-password view model sends to its screen: close the
 * screen, or show a snackbar with a resource text and a snackbar type.
 */
package kz.talrevia.passwords.impl.presentation.screen.change

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface ChangePasswordEffect: DebounceEffect {

    object CloseScreen : ChangePasswordEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : ChangePasswordEffect
}
