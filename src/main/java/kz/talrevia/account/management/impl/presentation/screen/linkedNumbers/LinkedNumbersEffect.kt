/*
 * Lists the one-off outcomes the linked numbers screen reacts to: snackbars, closing, a confirm
 * dialog, the menu, and navigation to the adding, restriction or rename screens. Every variant
 * extends DebounceEffect. Only ShowSnackbar and OpenRename carry data: the message with its type,
 * and the rename launcher.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import kz.talrevia.account.management.impl.presentation.screen.rename.RenameManagedAccountLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface LinkedNumbersEffect : DebounceEffect {
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : LinkedNumbersEffect

    object CloseScreen : LinkedNumbersEffect

    object OpenAddingPhoneNumberScreen : LinkedNumbersEffect

    object OpenCountRestrictionScreen : LinkedNumbersEffect

    object ShowConfirmDeleteDialog : LinkedNumbersEffect

    object OpenMenu : LinkedNumbersEffect

    class OpenRename(val launcher: RenameManagedAccountLauncher) : LinkedNumbersEffect
}
