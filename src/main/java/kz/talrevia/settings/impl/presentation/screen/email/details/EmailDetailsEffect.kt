/*
 * One-off effects that the email details logic sends to its screen: open the editor or a bottom
 * sheet through a launcher, go back, go back after the email is deleted, or show a snackbar. Every
 * effect is a DebounceEffect.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import kz.talrevia.settings.api.presentation.navigation.email.removal.EmailRemovalSuccessfulResult
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface EmailDetailsEffect : DebounceEffect {

    class OpenEditorScreen(val launcher: EmailEditorLauncher) : EmailDetailsEffect

    class OpenBottomSheet(val launcher: BottomSheetLauncher) : EmailDetailsEffect

    data object OpenPreviousScreen : EmailDetailsEffect

    /**
     * Unlike OpenPreviousScreen, this variant bundles the removal result with a fragment key and a
     * destination id.
     */
    class OpenPreviousScreenAfterEmailDeleting(
        val result: EmailRemovalSuccessfulResult,
        val navigationFragmentKey: String,
        val destinationId: Int
    ) : EmailDetailsEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : EmailDetailsEffect
}
