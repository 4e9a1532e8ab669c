/*
 * One-shot effects for the OTP screen's UI. They either show a snackbar from resource text and a
 * type, or open password entry with a launcher. Each one is also a DebounceEffect through this
 * sealed parent.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface OtpEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : OtpEffect

    class OpenEnterPasswordScreen(
        val launcher: EnterPasswordLauncher
    ) : OtpEffect
}
