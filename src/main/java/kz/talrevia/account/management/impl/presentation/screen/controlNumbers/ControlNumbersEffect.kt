/*
 * One-time signals from the control-numbers logic to its view: show a snackbar with a message and
 * type, close the screen, or ask the user to confirm deletion. Each one is a DebounceEffect.
 */
package kz.talrevia.account.management.impl.presentation.screen.controlNumbers

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface ControlNumbersEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : ControlNumbersEffect

    object CloseScreen : ControlNumbersEffect

    object ShowConfirmDeleteDialog : ControlNumbersEffect
}
