/*
 * Lists the effects the email editor can emit as a sealed set: show a snackbar, open the OTP
 * screen through a launcher, or go back.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

sealed interface EmailEditorEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : EmailEditorEffect

    class OpenOtpScreen(val launcher: OtpLauncher) : EmailEditorEffect

    /**
     * Carries no data, so every use is one shared instance.
     */
    data object OpenPreviousScreen : EmailEditorEffect
}
