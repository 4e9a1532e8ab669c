/*
 * Lists the one-shot effects the contacts screen sends to its UI: a snackbar, the app settings
 * screen, an item menu, a permission request, a contacts-request sheet, or closing the screen. All
 * of them are DebounceEffect types.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.list

import kz.zalvafen.calllogs.impl.presentation.screen.menu.ContactMenuLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface ContactsEffect : DebounceEffect {
    /**
     * The message and its snackbar style travel together, so the UI can show it without looking
     * anything up.
     */
    class ShowSnackbar(val message: String, val snackbarType: SnackbarType) : ContactsEffect
    object OpenAppSettingsScreen : ContactsEffect
    /**
     * The launcher holds what the item menu needs for the tapped contact.
     */
    class OpenItemMenu(val launcher: ContactMenuLauncher) : ContactsEffect
    object RequestContactsPermission : ContactsEffect
    class OpenContactsRequest(val launcher: BottomSheetLauncher) : ContactsEffect
    object CloseScreen : ContactsEffect
}
